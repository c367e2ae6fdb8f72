/*
 * Holds one user's account, profile and type fields; permalinks may be null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

data class User(
    val accountEmail: String,
    val description: String,
    val id: String,
    val image: String,
    val name: String,
    val permalinks: Permalinks?,
    val type: String
)
