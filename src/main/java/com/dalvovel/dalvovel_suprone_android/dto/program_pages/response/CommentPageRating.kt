/*
 * One rated comment item with its author, content, Float rating and Long publish time.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks

/**
 * Only description, image, permalinks and title are nullable; the other six fields are non-null.
 */
data class CommentPageRating(
    val author: Author,
    val content: String,
    val description: String?,
    val id: String,
    val image: String?,
    val permalinks: Permalinks?,
    val publishedTime: Long,
    val rating: Float,
    val title: String?,
    val type: String
)
