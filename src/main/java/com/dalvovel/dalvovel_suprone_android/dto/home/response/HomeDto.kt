/*
 * Wraps a Success holding the pages, plus an untyped, nullable error field.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class HomeDto(
    val success: Success,
    val error: Any?
    ) : Serializable
