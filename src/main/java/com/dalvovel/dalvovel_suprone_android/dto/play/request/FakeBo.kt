/*
 * Groups one item's text fields, with image held as an Int.
 */
package com.dalvovel.dalvovel_suprone_android.dto.play.request

data class FakeBo(
    val title: String,
    val description: String,
    val image: Int,
    val number: String,
    val publisher_date: String,
    val remaining_time: String
)
