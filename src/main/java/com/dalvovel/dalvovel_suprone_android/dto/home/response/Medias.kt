package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

/**
 * 影音 / 圖片
 */
data class Medias(
    val description: String?,
    val id: String,
    val name: String,
    val size: Int,
    val type: String,
    val url: String)
    : Serializable
