/*
 * Rebinds playback progress each time the shared playback channel delivers an entity with its
 * player. For each pair, the entity view is updated first. Any running progress handler and
 * runnable are then removed and cleared. A new handler with a PlaybackProgressUpdater is started
 * only if the player is playing. The view model's progressHandler and progressRunnable are the
 * shared state that lets the next pair stop the previous updates.
 */
package app.media.audio.timer

import android.os.Handler
import app.player.media.PlayerStateHolder
import app.player.viewmodel.PlaybackProgressUpdater
import kotlinx.coroutines.CoroutineScope

class PlaybackObserverCoroutine(
    private val coroutineScope: CoroutineScope,
    private val fragment: AudioPlayerFragment
) {
    suspend operator fun invoke() {
                // The receiver is stored on the fragment, where other code can reach it; the for
                // loop suspends between values and ends only when the subscription closes.
                fragment.onPlaybackDataReceiver =
                    PlayerStateHolder.playbackDataChannel.openSubscription()
                for ((entity, player) in fragment.onPlaybackDataReceiver) {
                    val audioPlayerViewModel = fragment.audioPlayerViewModel
                    audioPlayerViewModel.audioPlayer = player
                    fragment.updateEntityView(entity)
                    val audioSeekBar = fragment.viewBinding.audioSeekBar
                    val audioSecondSeekBar = fragment.viewBinding.audioSecondSeekBar
                    val audioCurrentPlayPositionLabel = fragment.viewBinding.audioCurrentPlayPositionLabel
                    // The player in the pair may be null; then only the entity view is updated,
                    // and earlier progress updates keep running.
                    val viewModelPlayer = audioPlayerViewModel.audioPlayer
                    if (viewModelPlayer != null) {
                        // Each new entity starts the shown second from zero.
                        audioPlayerViewModel.shownSecond = 0
                        // Stop the previous progress updates before starting new ones
                        val progressHandler = audioPlayerViewModel.progressHandler
                        if (progressHandler != null) {
                            audioPlayerViewModel.progressRunnable?.let { progressHandler.removeCallbacks(it) }
                            audioPlayerViewModel.progressHandler = null
                            audioPlayerViewModel.progressRunnable = null
                        }
                        // Updates start only while the player is playing; otherwise they stay
                        // stopped until the next entity arrives.
                        if (viewModelPlayer.isPlaying) {
                            // The no-argument Handler binds to the looper of the thread running
                            // this loop.
                            audioPlayerViewModel.progressHandler = Handler()
                            val progressUpdater = PlaybackProgressUpdater(
                                viewModelPlayer,
                                audioPlayerViewModel,
                                entity,
                                audioCurrentPlayPositionLabel,
                                audioSeekBar,
                                audioSecondSeekBar
                            )
                            // This is stored before the first run so that the next entity can
                            // remove it from the handler.
                            audioPlayerViewModel.progressRunnable = progressUpdater
                            progressUpdater.run()
                        }
                    }
                }
    }

}
