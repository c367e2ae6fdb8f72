/*
 * Pairs a non-null User success with an untyped nullable error.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

data class UserInfoDto(
    val error: Any?,
    val success: User
)
