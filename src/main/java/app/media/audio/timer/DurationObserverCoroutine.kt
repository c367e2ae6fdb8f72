/*
 * Forwards track durations to the API. For each entity id that arrives on the shared duration
 * channel, it reads the duration already stored on the binder's current entity, or 0.0 when that
 * entity has no audio, and puts it through the API view model.
 */
package app.media.audio.timer

import app.player.media.PlayerStateHolder
import app.player.viewmodel.putDuration
import com.dalvovel.dalvovel_suprone_android.dto.media.request.DurationBo
import kotlinx.coroutines.CoroutineScope

class DurationObserverCoroutine(
    private val coroutineScope: CoroutineScope,
    private val fragment: AudioPlayerFragment
) {
    suspend operator fun invoke() {
                fragment.onDurationReceiver = PlayerStateHolder.durationChannel.openSubscription()
                for (id in fragment.onDurationReceiver) {
                    fragment.audioBinder?.run {
                        val duration = entities[currentIndex].audio?.duration ?: 0.0
                        fragment.audioPlayerApiViewModel.putDuration(id, DurationBo(duration = duration))
                    }

                }
    }

}
