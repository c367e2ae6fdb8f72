/*
 * Wraps a program list: an untyped nullable error beside a required success payload.
 */
package com.dalvovel.dalvovel_suprone_android.dto.ranking.response

data class ProgramListDto(
    val error: Any?,
    val success: ProgramListSuccess
)
