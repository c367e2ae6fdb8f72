/*
 * Groups four values of the Audios, Campaigns, Posts and Videos types, none of them nullable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class SearchEntries(
    val audios: Audios,
    val campaigns: Campaigns,
    val posts: Posts,
    val videos: Videos
)
