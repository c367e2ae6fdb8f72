/*
 * Holds the user token together with an optional Author and an optional state.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

data class CallBack(
    val me: Author?,
    val state: String?,
    val userToken: String
)
