/*
 * Serializable audio item whose url may be null and whose mutable duration defaults to 0.0.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Audio(
    var duration: Double = 0.0,
    val hostType: String,
    val id: String,
    val url: String?
) : Serializable
