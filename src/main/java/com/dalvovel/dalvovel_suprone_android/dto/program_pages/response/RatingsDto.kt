/*
 * Response wrapper whose error and success parts are each nullable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class RatingsDto(
    val error: Error?,
    val success: ReplySuccess?
)
