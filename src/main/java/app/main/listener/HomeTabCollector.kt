package app.main.listener

import app.menu.CategoryChannelHolder
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class HomeTabCollector(private val activity: MainActivity) {
    init {
        // MainActivity only builds this inside a launch, so collecting starts here, in the
        // activity's scope; it runs up to its first suspension before the constructor returns.
        activity.launch(start = CoroutineStart.UNDISPATCHED) { collect() }
    }

    suspend fun collect() {
        // Each pair switches to the first page and home tab, and its second value becomes the
        // title.
        CategoryChannelHolder.categoryChannel.consumeEach { category ->
            MainActivity.getViewBinding(activity).mainViewPager.currentItem = 0
            MainActivity.getViewBinding(activity).bottomNavigationView.selectedItemId =
                R.id.home
            activity.titleText = category.second
            activity.viewBinding.titleLabel.text = activity.titleText
        }
    }
}
