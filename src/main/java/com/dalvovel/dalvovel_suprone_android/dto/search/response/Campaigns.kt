/*
 * Same shape as Audios: api is non-null, while app and web may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class Campaigns(
    val api: String,
    val app: String?,
    val web: String?
)
