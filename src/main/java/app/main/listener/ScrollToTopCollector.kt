package app.main.listener

import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ScrollToTopCollector(private val activity: MainActivity) {
    init {
        // MainActivity only builds this inside a launch, so collecting starts here, in the
        // activity's scope; it runs up to its first suspension before the constructor returns.
        activity.launch(start = CoroutineStart.UNDISPATCHED) { collect() }
    }

    suspend fun collect() {
        PlayerStateHolder.readyFlow.consumeEach { ignored ->
            // Nothing happens when no audio player fragment is set.
            MainActivity.getAudioPlayerFragment(activity)?.apply {
                viewBinding.scrollView.smoothScrollTo(0, 0)
                viewBinding.bottomMotionLayout.transitionToEnd()
            }
        }
    }
}
