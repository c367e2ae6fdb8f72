/*
 * Pairs an untyped nullable error with a HotSearch success value that is never null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class HotSearchDto(
    val error: Any?,
    val success: HotSearch
)
