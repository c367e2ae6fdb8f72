/*
 * Closes the activity on a click, then after half a second signals readiness through the player's
 * shared ready channel.
 */
package app.program.comment

import android.view.View
import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackClickListener(
    private val activity: TallaZaActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.launch(Dispatchers.Main) {
            activity.finish()
            // The ready signal goes out only after this pause, not at the moment the activity
            // finishes.
            delay(500)
            PlayerStateHolder.readyFlow.send(true)
        }
    }
}
