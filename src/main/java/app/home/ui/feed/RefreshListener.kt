/*
 * Handles swipe-to-refresh for the block list. onRefresh runs BlockListRefreshCoroutine through
 * runBlocking, which blocks the calling thread until it finishes. It then launches a delayed hide
 * of the spinner on the activity's scope.
 */
package app.home.ui.feed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.menu.BlockListRefreshCoroutine
import com.dalvovel.dalvovel_suprone_android.main.base.list_pages.BaseWithListActivity
import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RefreshListener(
    private val activity : BaseWithListActivity,
    private val refreshLayout: SwipeRefreshLayout,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The activity must be a BlockListActivity; otherwise this cast throws ClassCastException.
        runBlocking(block = BlockListRefreshCoroutine(activity as BlockListActivity, null) as suspend CoroutineScope.() -> Unit)

        // Hide the refresh indicator after three seconds
        activity.launch(Dispatchers.Main) {
            delay(3000L)
            refreshLayout.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
        }
    }
}
