/*
 * Holds a list of Entity items with paging fields: a hasNext flag, a next string, and show and
 * total counts.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

data class CampaignList(
    val hasNext: Boolean,
    val list: List<Entity>,
    val next: String,
    val show: Int,
    val total: Int
)
