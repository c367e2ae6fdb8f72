/*
 * Immutable value holder for one option's amount, quota counts, button texts, state, nested Survey
 * and identifiers.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

/**
 * Only btnDisabledText may be null, so every other field must be supplied; data-class equality
 * compares all sixteen fields.
 */
data class Option(
    val amt: Double,
    val arbitraryAmt: Boolean,
    val backedNum: Int,
    val btnDisabledText: String?,
    val btnDisplayText: String,
    val content: String,
    val coverImg: String,
    val mode: String,
    val needExtraInfo: Boolean,
    val noQuotaLimit: Boolean,
    val quota: Int,
    val remained: Int,
    val state: String,
    val survey: Survey,
    val title: String,
    val uuid: String
)
