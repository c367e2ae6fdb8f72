/*
 * Wraps a comment response in which both the error and the success entity may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.reply.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Error

data class CommentDto(
    val error: Error?,
    val success: Entity?
)
