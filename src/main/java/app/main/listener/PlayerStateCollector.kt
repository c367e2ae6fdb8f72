package app.main.listener

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity

class PlayerStateCollector(private val activity: MainActivity) {
    suspend fun collect() {
        // Only arrival matters; each event rebuilds the view pager.
        for (ignored in PreferenceFlows.replyNoticeFlow.openSubscription()) {
            MainActivity.callSetupViewPager(activity)
        }
    }
}
