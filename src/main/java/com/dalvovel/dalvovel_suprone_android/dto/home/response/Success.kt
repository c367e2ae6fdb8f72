/*
 * Holds the list of Page objects, each of which carries its sections.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class Success(val pages: List<Page>): Serializable
