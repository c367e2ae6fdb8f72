package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

/**
 * 商品  / 網頁
 */
data class Campaign(
    val categories: List<String>?,
    val author: Author,
    val description: String?,
    val id: String,
    val image: String,
    val permalinks: Permalinks,
    val publishedTime: Long,
    val title: String,
    val type: String,
    var favorite: Boolean,
): Serializable
