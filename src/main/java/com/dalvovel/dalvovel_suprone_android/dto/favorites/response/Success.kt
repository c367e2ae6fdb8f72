/*
 * Holds the favorites page under entries inside FavoritesPageDto.success.
 */
package com.dalvovel.dalvovel_suprone_android.dto.favorites.response

data class Success(val entries: FavoritesPage)
