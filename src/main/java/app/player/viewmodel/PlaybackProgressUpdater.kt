package app.player.viewmodel

import android.widget.SeekBar
import android.widget.TextView
import app.player.media.PlayerStateHolder
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Reposts itself every 500 ms while holder.progressRunnable is non-null.
 */
class PlaybackProgressUpdater(
    private val player: SimpleExoPlayer,
    private val holder: PlaybackController,
    private val entity: Entity,
    private val timeView: TextView,
    private val seekBar: SeekBar,
    private val secondarySeekBar: SeekBar
) : Runnable {
    override fun run() {

        //Update seek bar & current time
        entity.lastPlayEndSec = (player.currentPosition / 1000).toDouble()
        val track = entity.lastPlayEndSec.toInt()
        val text = ViewUtils.formatTime(player.currentPosition)
        timeView.text = text
        // The seek bars move only when the whole-second value changes.
        if (holder.shownSecond != track) {
            holder.shownSecond = track
            seekBar.progress = track
            secondarySeekBar.progress = track
        }

        // Publish the entity id together with the player's current values
        holder.scope.launch {
            // Reads the position and duration again when the coroutine runs, so the values may
            // differ from those above.
            PlayerStateHolder.progressFlow.send(
                Triple(
                    entity.id,
                    player.currentPosition,
                    player.duration
                )
            )
        }

        //Loop
        val runnable = holder.progressRunnable
        // Setting progressRunnable to null ends the loop.
        if (runnable != null) {
            holder.progressHandler?.postDelayed(runnable, 500)
        }
    }
}
