/*
 * Holds four nullable links (api, app, web, payment); any may be absent.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Permalinks(
    val api: String?,
    val app: String?,
    val web: String?,
    val payment: String?)
    : Serializable
