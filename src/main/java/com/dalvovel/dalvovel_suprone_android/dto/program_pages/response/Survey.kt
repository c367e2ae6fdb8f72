/*
 * Six Boolean need flags plus three Any? fields; only those three accept null.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Survey(
    val needAddress: Boolean,
    val needName: Boolean,
    val needNote: Boolean,
    val needPhone: Boolean,
    val needSpces: Boolean,
    val needStyles: Boolean,
    val noteHelpText: Any?,
    val specs: Any?,
    val styles: Any?
)
