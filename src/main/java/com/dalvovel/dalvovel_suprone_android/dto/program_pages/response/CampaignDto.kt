/*
 * Wraps a campaign response whose error is never null and whose success Entity may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

data class CampaignDto(
    val error: CampaignError,
    val success: Entity?
)
