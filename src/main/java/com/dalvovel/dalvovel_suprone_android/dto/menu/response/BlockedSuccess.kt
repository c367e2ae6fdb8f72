/*
 * Carries one Boolean, blocked, as the entire success payload here.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class BlockedSuccess(
    val blocked: Boolean
)
