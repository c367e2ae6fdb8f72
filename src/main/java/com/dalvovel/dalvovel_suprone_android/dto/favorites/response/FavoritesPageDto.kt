/*
 * Favorites response envelope in which the untyped error and success may each be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.favorites.response

data class FavoritesPageDto(
    val error: Any?,
    val success: Success?
)
