/*
 * Holds a non-null api string plus app and web strings that may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class Audios(
    val api: String,
    val app: String?,
    val web: String?
)
