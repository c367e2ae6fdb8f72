/*
 * Pairs a search keyword with a Long timestamp in one immutable value.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.request

data class SearchRecordBo(
    val publisherTime: Long,
    val keyWord: String
)
