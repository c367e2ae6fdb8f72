/*
 * Reads download states from the status view's holder channel until the channel closes, so
 * collect() suspends its caller for that whole time. A success that carries a response body starts
 * AudioStatusView.downloadAudio in a new IO coroutine of the given scope. A failure ends the
 * downloading state, refreshes the status view and shows the resource message. Other statuses are
 * ignored.
 */
package app.audio.download

import app.util.showMessage
import com.dalvovel.dalvovel_suprone_android.dto.Status
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DownloadStatusCollector  (
    private val scope: CoroutineScope,
    private val statusView: AudioStatusView
) {
    suspend fun collect() {
        statusView.downloadStateHolder._downloadChannel.consumeEach { resource ->
            when(resource.status){
                Status.SUCCESS ->{
                    val responseBody = resource.data
                    // A success without data starts no download and shows nothing.
                    if (null != responseBody) {
                        // The download runs in its own coroutine on the IO dispatcher, so the loop keeps
                        // reading states meanwhile.
                        scope.launch(Dispatchers.IO) {
                            AudioStatusView.downloadAudio(statusView, responseBody)
                        }
                    }
                }
                Status.FAILED ->{
                    // The flag is cleared before the status refresh just below, which redraws from
                    // viewBinding and statusView.data.
                    AudioStatusView.getDataOf(statusView).isDownLoading = false
                    AudioStatusView.getAudioStateContext(statusView).updateStatus(
                        statusView.viewBinding,
                        statusView.data
                    )
                    statusView.viewBinding.root.showMessage(resource.message)
                }
                else -> {}
            }
        }
    }
}
