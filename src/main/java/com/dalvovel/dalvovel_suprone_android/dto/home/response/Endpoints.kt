/*
 * Holds an optional more link, as Permalinks, for a section's endpoints.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Endpoints(
    val more: Permalinks?)
    : Serializable
