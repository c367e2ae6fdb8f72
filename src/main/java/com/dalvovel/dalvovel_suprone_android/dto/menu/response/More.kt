/*
 * Groups three strings, api, app and web, reached through Endpoints.more.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class More(
    val api: String,
    val app: String,
    val web: String
)
