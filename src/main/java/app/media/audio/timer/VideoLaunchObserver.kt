package app.media.audio.timer

import app.player.media.PlayerStateHolder

/**
 * Reacts to a video launch event by toggling the audio player's play-when-ready state.
 */
internal class VideoLaunchObserver(
    private val fragment: AudioPlayerFragment,
) {
    suspend fun run() {
        fragment.onVideoLaunchReceiver = PlayerStateHolder.videoLaunchChannel.openSubscription()
        for (launched in fragment.onVideoLaunchReceiver) {
            // Each event flips playWhenReady, so two events in a row restore the earlier state; no
            // player, no change.
            fragment.audioPlayerViewModel.audioPlayer?.let { player ->
                player.playWhenReady = !player.playWhenReady
            }
        }
    }
}
