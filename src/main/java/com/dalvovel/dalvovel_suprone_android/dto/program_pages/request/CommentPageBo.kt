/*
 * Carries a comment's text together with its Float rating.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.request

data class CommentPageBo(
    val rating: Float,
    val content: String
)
