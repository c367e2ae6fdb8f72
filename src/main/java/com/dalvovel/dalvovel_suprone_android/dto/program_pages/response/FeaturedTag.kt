/*
 * A tag name with its count and a background image string.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class FeaturedTag(
    val backgroundImg: String,
    val count: Int,
    val tag: String
)
