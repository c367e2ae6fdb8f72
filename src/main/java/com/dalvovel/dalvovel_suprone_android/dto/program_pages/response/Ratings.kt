/*
 * Same shape as Posts: nullable api, app and web strings.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Ratings(
    val api: String?,
    val app: String?,
    val web: String?
)
