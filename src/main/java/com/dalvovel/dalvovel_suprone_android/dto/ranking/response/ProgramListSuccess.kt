/*
 * Carries a Program list plus a hasNext flag, a next string, and show and total integers.
 */
package com.dalvovel.dalvovel_suprone_android.dto.ranking.response

data class ProgramListSuccess(
    val hasNext: Boolean,
    val list: List<Program>,
    val next: String,
    val show: Int,
    val total: Int
)
