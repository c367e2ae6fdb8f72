/*
 * Favorites result that pairs campaigns and posts, both using the search response types.
 */
package com.dalvovel.dalvovel_suprone_android.dto.favorites.response

import com.dalvovel.dalvovel_suprone_android.dto.search.response.Campaigns
import com.dalvovel.dalvovel_suprone_android.dto.search.response.Posts

data class FavoritesPage(
    val campaigns: Campaigns,
    val posts: Posts
)
