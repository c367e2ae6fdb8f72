/*
 * Response envelope pairing an untyped error value with a non-null CampaignList payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class CampaignListDto(
    val error: Any?,
    val success: CampaignList
)
