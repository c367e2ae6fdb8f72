package app.media.audio.timer

import app.player.media.PlayerStateHolder

/**
 * Closes the player UI whenever a close event is received.
 */
internal class CloseObserver(
    private val fragment: AudioPlayerFragment,
) {
    suspend fun run() {
        fragment.onCloseReceiver = PlayerStateHolder.closeChannel.openSubscription()
        // Any received value closes the UI; the value itself is never read.
        for (closed in fragment.onCloseReceiver) {
            fragment.removeFragment()
        }
    }
}
