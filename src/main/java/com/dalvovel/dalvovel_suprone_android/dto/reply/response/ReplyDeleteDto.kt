/*
 * Wraps a delete response with an untyped, nullable error and a required success value.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.response

data class ReplyDeleteDto(
    val error :  Any?, val success: Success
)
