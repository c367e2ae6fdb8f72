/*
 * Serializable access option whose start and end times may be null, set alongside hasTimeLimit.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

import java.io.Serializable

data class AccessSetting(
    val endTime: Long?,
    val hasTimeLimit: Boolean,
    val optId: String,
    val optionTitle: String,
    val startTime: Long?
): Serializable
