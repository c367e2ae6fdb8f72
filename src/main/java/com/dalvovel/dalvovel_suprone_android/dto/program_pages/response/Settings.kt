/*
 * fbPixelId and hideStats are typed Any, so any non-null value fits.
 */
package com.dalvovel.dalvovel_suprone_android.dto.program_pages.response

data class Settings(
    val fbPixelId: Any,
    val gaId: String,
    val hideAmt: Boolean,
    val hideBackers: Boolean,
    val hideStats: Any
)
