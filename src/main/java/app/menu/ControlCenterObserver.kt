package app.menu

import app.deeplink.PreferenceFlows

class ControlCenterObserver(private val activity: ControlCenterActivity) {
    suspend fun observe() {
        // Close the screen on every value received
        for (count in PreferenceFlows.countFlow.openSubscription()) {
            activity.finish()
        }
    }
}
