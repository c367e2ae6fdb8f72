/*
 * Exposes the status view's offline-data save as one suspending call.
 */
package app.audio.download

import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView

internal class OfflineDataSaver  (private val statusView: AudioStatusView) {
    suspend fun run() {
        statusView.saveOfflineData()
    }
}
