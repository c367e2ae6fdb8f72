/*
 * Wraps a post response whose success entity and error fields may each be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Error

data class PostDto(
    val success: Entity?,
    val error: Error?,
)
