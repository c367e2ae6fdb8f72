/*
 * Pairs a required, non-null Error with an optional BlockListSuccess page.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Error

data class BlockListDto(
    val error: Error,
    val success: BlockListSuccess?
)
