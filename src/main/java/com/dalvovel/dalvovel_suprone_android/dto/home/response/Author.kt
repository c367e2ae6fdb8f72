/*
 * Serializable author in which only avatar and permalinks may be null, and every other field,
 * including accountEmail, is required.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Author(
    val avatar: String?,
    val description: String,
    val id: String,
    val image: String,
    val name: String,
    val permalinks: Permalinks?,
    val type: String,
    val accountEmail: String
): Serializable
