/*
 * For each entity id that arrives on the shared record channel, sends the binder's current
 * entity's lastPlayEndSec to the API view model as a RecordBo. Nothing is sent while the binder is
 * null, and the loop runs until the subscription closes.
 */
package app.media.audio.timer

import app.player.media.PlayerStateHolder
import app.player.viewmodel.putRecord
import com.dalvovel.dalvovel_suprone_android.dto.media.request.RecordBo
import kotlinx.coroutines.CoroutineScope

class RecordObserverCoroutine(
    private val coroutineScope: CoroutineScope,
    private val fragment: AudioPlayerFragment
) {
    suspend operator fun invoke() {
                fragment.onRecordReceiver = PlayerStateHolder.recordChannel.openSubscription()
                for (id in fragment.onRecordReceiver) {
                    fragment.audioBinder?.run {
                        fragment.audioPlayerApiViewModel.putRecord(
                            id,
                            RecordBo(entities[currentIndex].lastPlayEndSec)
                        )
                    }

                }
    }

}
