/*
 * Wraps the Success category list beside an error field typed Any.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class CategoriesDto(
    val error: Any,
    val success: Success
)
