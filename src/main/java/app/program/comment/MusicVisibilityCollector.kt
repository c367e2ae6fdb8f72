/*
 * Each value on the player's ended channel triggers a fresh check that shows or hides the music
 * view.
 */
package app.program.comment

import android.view.View
import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity

class MusicVisibilityCollector(
    private val activity: TallaZaActivity
) {

    suspend fun collect() {
        // The received value is ignored, and the loop runs until the channel closes or the
        // coroutine is cancelled.
        for (value in PlayerStateHolder.endedFlow.openSubscription()) {
            activity.viewBinding.musicView.visibility =
                if (activity.isAudioServiceRunning(activity)) View.VISIBLE
                else View.GONE
        }
    }
}
