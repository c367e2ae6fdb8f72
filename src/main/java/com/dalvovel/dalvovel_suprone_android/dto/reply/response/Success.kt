/*
 * Holds the single deleted flag carried in the success part of ReplyDeleteDto.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.response

data class Success(
    val deleted: Boolean
)
