/*
 * Envelope pairing an optional Error with a non-null Favorite payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class FavoriteDto(
    val error: Error?,
    val success: Favorite
)
