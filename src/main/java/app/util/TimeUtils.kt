package app.util

import java.util.Locale
import kotlin.math.roundToLong

/**
 * Time texts of the player: milliseconds shown as "HH:mm:ss".
 */
object TimeUtils {

    fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}

/** Milliseconds to whole seconds, rounded to the nearest. */
fun Long.millisecondToSecondRounded(): Double = (this / 1000.0).roundToLong().toDouble()
