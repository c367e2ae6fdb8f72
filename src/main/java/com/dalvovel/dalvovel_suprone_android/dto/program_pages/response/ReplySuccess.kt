/*
 * Pairs one ReplyData item with its Rating; both are required.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class ReplySuccess(
    var data: ReplyData,
    var rating: Rating
)
