/*
 * Holds one More object that groups the api, app and web strings.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class Endpoints(
    val more: More
)
