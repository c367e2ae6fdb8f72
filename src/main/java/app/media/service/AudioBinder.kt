/*
 * Holds the playlist, the current index and the player, and reports to observers through
 * PlayerStateHolder's channels. recordDuration and recordEndSec write a value onto the current
 * entity and then send only its id, so observers read that value back from entities[currentIndex].
 * start sends the current entity together with the player.
 */
package app.media.service

import android.content.Context
import android.os.Binder
import app.player.media.PlayerStateHolder
import app.util.millisecondToSecondRounded
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.SimpleExoPlayer

class AudioBinder(context: Context) : Binder(), CoroutineScope by MainScope() {

    var entities = listOf<Entity>()

    /**
     * This must be a valid index into entities whenever a record or start call runs. It must also
     * stay unchanged until observers have read the entity.
     */
    var currentIndex = 0

    var player: SimpleExoPlayer? = null

    var resumePositionMs: Long = 0

    fun recordDuration() {
        // ExoPlayer 2.14 throws when the player is read off its own (main) thread; immediate sends
        // before a close that follows the call
        launch(Dispatchers.Main.immediate) {
            player?.let { mPlayer ->
                val durationInSecond = mPlayer.duration.millisecondToSecondRounded()
                val entity = entities[currentIndex]
                entity.audio?.duration = durationInSecond
                PlayerStateHolder.durationChannel.send(entity.id)
            }
        }
    }

    fun recordEndSec() {
        launch(Dispatchers.Main.immediate) {
            player?.let { mPlayer ->
                val currentPositionMs = mPlayer.currentPosition.millisecondToSecondRounded()
                val durationMs = mPlayer.duration.millisecondToSecondRounded()
                val endSec = durationMs - currentPositionMs
                // With 15 seconds or less left, the next play starts from the beginning
                val startSec = if (endSec <= 15) 0.0 else currentPositionMs
                val entity = entities[currentIndex]
                entity.lastPlayEndSec = startSec
                PlayerStateHolder.recordChannel.send(entity.id)
            }
        }
    }

    fun start() {
        // Only the player reference is taken here and no player method is called, so the
        // main-thread rule above does not apply.
        launch(Dispatchers.Default) {
            val entity = entities[currentIndex]
            PlayerStateHolder.playbackDataChannel.send(Pair(entity, player))
        }
    }

    fun stop() {
        player?.stop()
    }

    fun release() {
        player?.release()
    }
}
