/*
 * Holds one page of BlockUser entries, with the paging fields hasNext, next, show and total.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class BlockListSuccess(
    val hasNext: Boolean,
    val list: List<BlockUser>,
    val next: String?,
    val show: Int,
    val total: Int
)
