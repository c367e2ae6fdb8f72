/*
 * Pairs a category's name and message with its nested Endpoints object.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class Categories(
    val endpoints: Endpoints,
    val message: String,
    val name: String
)
