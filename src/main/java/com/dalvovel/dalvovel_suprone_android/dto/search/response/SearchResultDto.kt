/*
 * Unlike HotSearchDto, success here may be null, so callers must check it before reading entries.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class SearchResultDto(
    val error: Any?,
    val success: Success?
)
