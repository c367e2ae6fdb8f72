/*
 * Pairs a nullable CallBack success with an untyped nullable error.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

data class UserTokenDto(
    val success: CallBack?,
    val error: Any?
)
