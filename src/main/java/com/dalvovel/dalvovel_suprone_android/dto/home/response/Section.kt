/*
 * Groups entities under a title and layout with endpoints; entities is reassignable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Section(
    val endpoints: Endpoints,
    var entities: List<Entity>,
    val layout: String,
    val title: String)
    : Serializable
