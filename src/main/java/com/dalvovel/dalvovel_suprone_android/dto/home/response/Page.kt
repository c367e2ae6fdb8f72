package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

/**
 * 每一個 Section LIist...
 */
data class Page(
    val sections: List<Section>,
    val title: String
): Serializable
