package app.main.listener

import android.os.Bundle
import app.media.audio.timer.AudioPlayerFragment
import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.io.Serializable

class AudioListCollector(private val activity: MainActivity) {
    init {
        // MainActivity only builds this inside a launch, so collecting starts here, in the
        // activity's scope; it runs up to its first suspension before the constructor returns.
        activity.launch(start = CoroutineStart.UNDISPATCHED) { collect() }
    }

    suspend fun collect() {
        PlayerStateHolder.pendingPlaylists.consumeEach { (position, audioList) ->
            val bundle = Bundle().apply {
                putInt("Position", position)
                // The cast throws if the list is not Serializable, which ends this loop.
                putSerializable("List", audioList as Serializable)
            }
            val fragment = AudioPlayerFragment().apply { arguments = bundle }
            MainActivity.setAudioPlayerFragment(activity, fragment)
            // Fails early while the view model is not initialised yet
            activity.playerFragment
            val fm = activity.supportFragmentManager
            val player = activity.audioPlayerFragment
            val frame = activity.viewBinding.frameContainer
            // The fragment is read back from the activity, so nothing is shown if it is null.
            if (player != null) {
                fm.beginTransaction().remove(player).commit()
                val id = frame.id
                // A container without an id throws here and stops collecting.
                require(id != 0) { "Must use non-zero containerViewId" }
                fm.beginTransaction().replace(id, player, "AudioPlayerFragment").commit()
            }
        }
    }
}
