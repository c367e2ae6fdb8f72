/*
 * Pairs a nullable, untyped error with a Success payload of two playback values.
 */
package com.dalvovel.dalvovel_suprone_android.dto.media.response

data class RecordDto(
    val error: Any?,
    val success: Success
)
