/*
 * Immutable record of one post's identity, text, media, author, campaign, access flags and
 * counters, reusing nested types from the home response package plus Campaign resolved from this
 * package.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.AccessSetting
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Medias
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Video

/**
 * Nine fields are nullable, including every list and nested object, so readers must null-check
 * them. cheapestAccessOpt is typed Any?, so its contents need a runtime type check or cast. copy()
 * yields a changed post without mutating this one.
 */
data class PinnedPost(
    val access_settings: List<AccessSetting>?,
    val allowOneTimeUnlock: Boolean,
    val amt_onetime: Double,
    val arbitraryAmt: Boolean,
    val author: Author?,
    val campaign: Campaign?,
    val canAccess: Boolean,
    val cheapestAccessOpt: Any?,
    val contentType: String,
    val description: String?,
    val hasLiked: Boolean,
    val id: String,
    val image: String,
    val isPrivate: Boolean,
    val likeCount: Int,
    val linkCode: String,
    val mature: Boolean,
    val medias: List<Medias>?,
    val permalinks: Permalinks?,
    val privateMode: String,
    val publishedTime: Long,
    val replyCount: Int,
    val tags: List<String>?,
    val title: String,
    val type: String,
    val video: Video?
)
