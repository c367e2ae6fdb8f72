/*
 * One page of ReplyData items with its paging fields hasNext, next, show and total.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class CommentList(
    val hasNext: Boolean,
    val list: List<ReplyData>,
    val next: String,
    val show: Int,
    val total: Int
)
