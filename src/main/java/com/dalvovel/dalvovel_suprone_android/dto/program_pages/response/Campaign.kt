/*
 * Describes one campaign entry: author, description and permalinks may be null, while id, image,
 * title and type are required and publishedTime is a Long.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks

data class Campaign(
    val author: Author?,
    val description: String?,
    val id: String,
    val image: String,
    val permalinks: Permalinks?,
    val publishedTime: Long,
    val title: String,
    val type: String
)
