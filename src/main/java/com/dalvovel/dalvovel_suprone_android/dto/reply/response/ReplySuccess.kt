/*
 * Carries one page of entities plus flags, counts and nullable next and prev strings for paging.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

data class ReplySuccess(
    val hasNext: Boolean,
    val hasPrev: Boolean,
    val list: List<Entity>,
    val next: String?,
    val nextCount: Int,
    val prev: String?,
    val prevCount: Int,
    val show: Int
)
