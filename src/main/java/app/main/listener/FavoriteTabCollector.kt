package app.main.listener

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity

class FavoriteTabCollector(private val activity: MainActivity) {
    suspend fun collect() {
        for (index in PreferenceFlows.countFlow.openSubscription()) {
            // The received value is the pager index; the favorite tab is selected whatever page
            // that is.
            MainActivity.getViewBinding(activity).mainViewPager.currentItem = index
            MainActivity.getViewBinding(activity).bottomNavigationView.selectedItemId =
                R.id.favorite
        }
    }
}
