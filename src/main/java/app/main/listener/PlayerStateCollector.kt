package app.main.listener

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class PlayerStateCollector(private val activity: MainActivity) {
    init {
        // MainActivity only builds this inside a launch, so collecting starts here, in the
        // activity's scope; it runs up to its first suspension before the constructor returns.
        activity.launch(start = CoroutineStart.UNDISPATCHED) { collect() }
    }

    suspend fun collect() {
        // Only arrival matters; each event rebuilds the view pager.
        PreferenceFlows.replyNoticeFlow.consumeEach { ignored ->
            MainActivity.callSetupViewPager(activity)
        }
    }
}
