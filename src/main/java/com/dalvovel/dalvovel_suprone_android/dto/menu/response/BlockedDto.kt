/*
 * Pairs a nullable Error with a required, non-null BlockedSuccess payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Error

data class BlockedDto(
    val error: Error?,
    val success: BlockedSuccess
)
