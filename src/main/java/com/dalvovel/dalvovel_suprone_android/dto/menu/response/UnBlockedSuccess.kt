/*
 * Carries one Boolean, removed, as the success payload of UnBlockedDto.
 */
package com.dalvovel.dalvovel_suprone_android.dto.menu.response

data class UnBlockedSuccess(
    val removed: Boolean
)
