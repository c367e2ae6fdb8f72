package app.main.listener

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class FavoriteTabCollector(private val activity: MainActivity) {
    init {
        // MainActivity only builds this inside a launch, so collecting starts here, in the
        // activity's scope; it runs up to its first suspension before the constructor returns.
        activity.launch(start = CoroutineStart.UNDISPATCHED) { collect() }
    }

    suspend fun collect() {
        PreferenceFlows.mainPageFlow.consumeEach { index ->
            // The received value is the pager index; the favorite tab is selected whatever page
            // that is.
            MainActivity.getViewBinding(activity).mainViewPager.currentItem = index
            MainActivity.getViewBinding(activity).bottomNavigationView.selectedItemId =
                R.id.favorite
        }
    }
}
