/*
 * Holds video fields and a nullable source list; Serializable permits Java object-stream
 * serialization.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Video(
    val coverImage: String,
    val duration: Int,
    val encoded: Boolean,
    val hostType: String,
    val id: String,
    val sources: List<Source>?,
    val url: String
) : Serializable
