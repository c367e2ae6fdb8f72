/*
 * Request object holding a single duration, stored as a Double.
 */
package com.dalvovel.dalvovel_suprone_android.dto.media.request

data class DurationBo(
    val duration: Double
)
