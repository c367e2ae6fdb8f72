/*
 * Reads playlist-post results from the status view's holder channel until the channel closes,
 * suspending the caller throughout. A success that carries an addedToPlaylist value stores it in
 * the view's data, refreshes the status from that data and shows the add-to-playlist text. A
 * failure only shows the resource message, and other statuses are ignored.
 */
package app.audio.download

import app.util.showMessage
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.Status
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView
import kotlinx.coroutines.channels.consumeEach

internal class PlaylistStatusCollector  (private val statusView: AudioStatusView) {
    suspend fun collect() {
        statusView.downloadStateHolder._postAudioToPlayListChannel.consumeEach { resource ->
            when(resource.status){
                Status.SUCCESS ->{
                    val favorite = resource.data
                    val isAddedToPlaylist = favorite?.addedToPlaylist
                    // A null data or a null addedToPlaylist skips both the update and the message,
                    // so such a success passes silently.
                    if (null != isAddedToPlaylist) {
                        AudioStatusView.getDataOf(statusView).addedToPlaylist = isAddedToPlaylist
                        AudioStatusView.getAudioStateContext(statusView).updateStatus(statusView.viewBinding, AudioStatusView.getDataOf(statusView))
                        statusView.viewBinding.root.showMessage(statusView.context.getString(R.string.add_to_playlist))
                    }
                }
                Status.FAILED ->{
                    statusView.viewBinding.root.showMessage(resource.message)
                }
                else -> {}
            }
        }
    }
}
