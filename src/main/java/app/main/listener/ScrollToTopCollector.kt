package app.main.listener

import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity

class ScrollToTopCollector(private val activity: MainActivity) {
    suspend fun collect() {
        for (ignored in PlayerStateHolder.readyFlow.openSubscription()) {
            // Nothing happens when no audio player fragment is set.
            MainActivity.getAudioPlayerFragment(activity)?.apply {
                viewBinding.scrollView.smoothScrollTo(0, 0)
                viewBinding.bottomMotionLayout.transitionToEnd()
            }
        }
    }
}
