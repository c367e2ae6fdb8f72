/*
 * Wraps a list of keyword strings, and the type allows an empty list.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class HotSearch(
    val keywords: List<String>
)
