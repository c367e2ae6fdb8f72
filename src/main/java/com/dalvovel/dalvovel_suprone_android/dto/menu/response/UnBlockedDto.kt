/*
 * Pairs a nullable Error from program_pages with a non-null UnBlockedSuccess payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Error

data class UnBlockedDto(
    val error: Error?,
    val success: UnBlockedSuccess
)
