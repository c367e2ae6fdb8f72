/*
 * Finishes the ControlCenterActivity on each mainPageFlow emission; observe stays suspended in its
 * loop until that subscription closes or its coroutine is cancelled.
 */
package app.menu

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.menu.view.ControlCenterActivity

class ControlCenterObserver(private val activity: ControlCenterActivity) {
    suspend fun observe() {
        // Close the screen on every value received
        for (page in PreferenceFlows.mainPageFlow.openSubscription()) {
            activity.finish()
        }
    }
}
