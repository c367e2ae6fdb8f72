/*
 * Carries lastPlayEndSec and duration, both Doubles, as the success payload of RecordDto.
 */
package com.dalvovel.dalvovel_suprone_android.dto.media.response

data class Success(
    val lastPlayEndSec: Double,
    val duration: Double
)
