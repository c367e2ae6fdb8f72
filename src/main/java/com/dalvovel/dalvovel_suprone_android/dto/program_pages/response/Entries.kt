/*
 * Groups four non-null entry collections: audios, posts, videos and ratings.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Entries(
    val audios: Audios,
    val posts: Posts,
    val videos: Videos,
    val ratings: Ratings
)
