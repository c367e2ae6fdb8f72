package app.menu

import app.blocklist.channel.ResultChannelHolder

class MenuItemsCoroutine(private val activity: MenuActivity) {
    suspend fun observe() {
        // Every selection sent by CategoryAdapter triggers a refresh. The selection value is
        // unused.
        for (selection in ResultChannelHolder.resultChannel.openSubscription()) {
            activity.viewModel.refreshMenu(activity)
        }
    }
}
