/*
 * Mutable record for one reply item; description, image and title are the only nullable
 * properties.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks

data class ReplyData(
    var author: Author,
    var content: String,
    var description: String?,
    var id: String,
    var image: String?,
    var permalinks: Permalinks,
    var publishedTime: Long,
    var rating: Float,
    var title: String?,
    var type: String
)
