/*
 * Holds a Double average and Int count; implements java.io.Serializable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import java.io.Serializable

data class Rating(
    val avg: Double,
    val count: Int
):Serializable
