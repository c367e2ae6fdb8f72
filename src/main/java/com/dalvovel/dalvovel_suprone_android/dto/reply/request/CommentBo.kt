/*
 * Pairs comment content with an isPrivate flag; neither field is nullable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.request

data class CommentBo(
    val content: String,
    val isPrivate: Boolean,
)
