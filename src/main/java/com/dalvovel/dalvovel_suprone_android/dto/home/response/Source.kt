package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

/**
 * 影音檔 Source
 */
data class Source(
    val resolution: String,
    val size: Int,
    val src: String,
    val type: String,
    val length: Long
): Serializable
