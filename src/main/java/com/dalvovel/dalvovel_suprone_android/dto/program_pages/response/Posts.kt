/*
 * Holds three nullable strings, keyed api, app and web.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Posts(
    val api: String?,
    val app: String?,
    val web: String?
)
