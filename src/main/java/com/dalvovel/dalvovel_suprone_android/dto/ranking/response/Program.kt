/*
 * Describes one program in a ranking response, reusing Author and Permalinks from the home
 * response package.
 */
package com.dalvovel.dalvovel_suprone_android.dto.ranking.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks

/**
 * Of all fields, only description and permalinks are declared nullable.
 */
data class Program(
    val author: Author,
    val description: String?,
    val id: String,
    val image: String,
    val permalinks: Permalinks?,
    val publishedTime: Long,
    val title: String,
    val type: String
)
