/*
 * Holds the Categories list that CategoriesDto carries in its success field.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class Success(
    val list: List<Categories>
)
