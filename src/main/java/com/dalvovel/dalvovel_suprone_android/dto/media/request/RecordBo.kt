package com.dalvovel.dalvovel_suprone_android.dto.media.request

/**
 * @param endSec 以秒為單位
 */
data class RecordBo(
    val endSec: Double
)
