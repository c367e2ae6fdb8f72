/*
 * Pairs a nullable, untyped error with a required Entity success payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.media.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

data class DurationDto(
    val error: Any?,
    val success: Entity
)
