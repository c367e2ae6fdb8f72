package app.media.audio.timer

import app.player.media.PlayerStateHolder
import app.util.ViewUtils

/**
 * Updates the sleep-timer label for each published remaining time until the subscription ends.
 */
internal class TimerLabelUpdater(
    private val fragment: AudioPlayerFragment,
) {
    suspend fun run() {
        fragment.onSleepTimeReceiver = PlayerStateHolder.sleepTimeChannel.openSubscription()
        // Suspends between values and ends only when the receiver stored on the fragment is closed
        // or cancelled.
        for (time in fragment.onSleepTimeReceiver) {
            fragment.viewBinding.audioTimerLabel.text = ViewUtils.formatTime(time)
        }
    }
}
