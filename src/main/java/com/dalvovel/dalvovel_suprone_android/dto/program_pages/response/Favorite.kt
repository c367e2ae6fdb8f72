/*
 * Engagement state with three nullable Boolean flags, plus a likeCount that defaults to 0.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Favorite(
    val addedToPlaylist: Boolean?,
    val favorite: Boolean?,
    val hasLiked: Boolean?,
    val likeCount: Int = 0
)
