package app.util

import java.util.Locale

/**
 * Time texts of the player: milliseconds shown as "HH:mm:ss".
 */
object TimeUtils {

    fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
