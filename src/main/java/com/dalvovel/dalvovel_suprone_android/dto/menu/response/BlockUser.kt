/*
 * Describes one listed user. isBlock defaults to true and is a var, so it can be changed after
 * construction.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks

data class BlockUser(
    val name: String,
    val id: String,
    val type: String,
    val image: String,
    val description: String,
    val permalinks: Permalinks?,
    var isBlock: Boolean = true
)
