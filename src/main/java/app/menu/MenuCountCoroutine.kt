package app.menu

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity

class MenuCountCoroutine(private val activity: MenuActivity) {
    suspend fun observe() {
        // Any count emission closes the menu. The count itself is ignored.
        for (count in PreferenceFlows.countFlow.openSubscription()) {
            MenuActivity.getViewModel(activity).finishWithTransition(activity)
        }
    }
}
