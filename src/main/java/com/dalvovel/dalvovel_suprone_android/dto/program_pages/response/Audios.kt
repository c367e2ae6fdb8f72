/*
 * Holds three optional audio strings, any of which may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Audios(
    val api: String?,
    val app: String?,
    val web: String?
)
