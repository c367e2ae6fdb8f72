package app.menu

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity

class MenuPageCoroutine(private val activity: MenuActivity) {
    suspend fun observe() {
        // Any page emission closes the menu. The page itself is ignored.
        for (page in PreferenceFlows.mainPageFlow.openSubscription()) {
            MenuActivity.getViewModel(activity).finishWithTransition(activity)
        }
    }
}
