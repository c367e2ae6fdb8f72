/*
 * Wraps a reply response in which neither error nor success is declared nullable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.response

data class ReplyDto(
    val error: Any,
    val success: ReplySuccess
)
