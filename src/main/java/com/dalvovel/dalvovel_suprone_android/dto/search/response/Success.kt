/*
 * Wraps one SearchEntries value, so a Success always carries non-null entries.
 */
package com.dalvovel.dalvovel_suprone_android.dto.search.response

data class Success(
    val entries: SearchEntries
)
