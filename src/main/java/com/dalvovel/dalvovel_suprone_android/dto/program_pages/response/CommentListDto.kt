/*
 * Envelope pairing an optional typed Error with a non-null CommentList payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class CommentListDto(
    val error: Error?,
    val success: CommentList
)
