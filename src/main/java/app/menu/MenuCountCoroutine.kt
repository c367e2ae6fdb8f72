package app.menu

import app.deeplink.PreferenceFlows

class MenuCountCoroutine(private val activity: MenuActivity) {
    suspend fun observe() {
        // Any count emission refreshes the menu. The count itself is ignored.
        for (count in PreferenceFlows.countFlow.openSubscription()) {
            activity.viewModel.refreshMenu(activity)
        }
    }
}
