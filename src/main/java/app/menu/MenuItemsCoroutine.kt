package app.menu

import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity

class MenuItemsCoroutine(private val activity: MenuActivity) {
    suspend fun observe() {
        // Every selection sent by CategoryAdapter closes the menu. The selection value is
        // unused.
        for (selection in CategoryChannelHolder.categoryChannel.openSubscription()) {
            MenuActivity.getViewModel(activity).finishWithTransition(activity)
        }
    }
}
