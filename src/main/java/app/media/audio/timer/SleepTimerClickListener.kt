/*
 * Sends the dialog's selected sleep time to the player's time-select channel on a background
 * coroutine, then dismisses the dialog.
 */
package app.media.audio.timer

import android.view.View
import app.player.media.PlayerStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SleepTimerClickListener(
    private val dialog: AudioTimerDialogFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.launch(Dispatchers.Default) {
            val target = dialog.selectedTime
            PlayerStateHolder.timeSelectChannel.send(target)
        }
        // Runs without waiting for the launched send to complete.
        dialog.dismissSafely()
    }
}
