package app.media.audio.timer

import app.player.media.PlayerStateHolder

/**
 * When the sleep timer finishes, notifies the audio binder and closes the player UI.
 */
internal class SleepFinishObserver(
    private val fragment: AudioPlayerFragment,
) {
    suspend fun run() {
        fragment.onSleepTimeFinishReceiver = PlayerStateHolder.sleepTimeFinishChannel.openSubscription()
        for (finished in fragment.onSleepTimeFinishReceiver) {
            // audioBinder may be null; the end second is then not recorded, but the fragment still
            // closes.
            fragment.audioBinder?.recordEndSec()
            fragment.removeFragment()
        }
    }
}
