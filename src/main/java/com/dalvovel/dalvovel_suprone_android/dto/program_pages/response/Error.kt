/*
 * Error detail carrying a numeric code, a string key and a message.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Error(
    val code: Int,
    val key: String,
    val message: String
)
