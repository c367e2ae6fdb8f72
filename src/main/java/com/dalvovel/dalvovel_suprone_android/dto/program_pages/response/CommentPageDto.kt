/*
 * Envelope in which both the untyped error and the CommentPageRating payload may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class CommentPageDto(
    val error: Any?,
    val success: CommentPageRating?
)
