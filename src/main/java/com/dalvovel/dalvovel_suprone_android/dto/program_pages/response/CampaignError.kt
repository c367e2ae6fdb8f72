/*
 * Describes a failure with a numeric code, a key and a message.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class CampaignError(
    val code: Int,
    val key: String,
    val message: String
)
