package app.player.viewmodel

import android.widget.SeekBar
import android.widget.TextView
import app.player.media.PlayerStateHolder
import app.util.TimeUtils
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.launch
import u.e.a.b.w0

/**
 * Reposts itself every 500 ms while holder.progressRunnable is non-null.
 */
class PlaybackProgressUpdater(
    private val player: w0,
    private val holder: PlaybackController,
    private val entity: Entity,
    private val timeView: TextView,
    private val seekBar: SeekBar,
    private val secondarySeekBar: SeekBar
) : Runnable {
    override fun run() {

        //Update seek bar & current time
        entity.lastPlayEndSec = player.I() / 1000
        val track = entity.lastPlayEndSec.toInt()
        val text = TimeUtils.formatTime(player.I())
        timeView.text = text
        // The seek bars move only when the whole-second value changes.
        if (holder.seekStep != track) {
            holder.seekStep = track
            seekBar.progress = track
            secondarySeekBar.progress = track
        }

        // Publish the entity id together with the player's current values
        holder.scope.launch {
            // Reads I() and z() again when the coroutine runs, so the values may differ from those
            // above.
            PlayerStateHolder.progressFlow.emit(
                Triple(
                    entity.id,
                    player.I(),
                    player.z()
                )
            )
        }

        //Loop
        val runnable = holder.progressRunnable
        // Setting progressRunnable to null ends the loop.
        if (runnable != null) {
            holder.handler?.postDelayed(runnable, 500)
        }
    }
}
