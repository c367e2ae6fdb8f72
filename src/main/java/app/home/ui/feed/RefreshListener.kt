package app.home.ui.feed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.menu.BlockListRefreshCoroutine
import com.dalvovel.dalvovel_suprone_android.main.base.list_pages.BaseWithListActivity
import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity
import v.a.a.a.y0.m.o1.c
import x.a.o0

class RefreshListener(
    private val activity : BaseWithListActivity,
    private val refreshLayout: SwipeRefreshLayout,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The cast throws ClassCastException unless activity is a BlockListActivity, even though
        // the constructor accepts any BaseWithListActivity.
        c.u0(null, BlockListRefreshCoroutine(activity as BlockListActivity, null), 1, null)

        // Hide the refresh indicator after three seconds
        c.h0(activity, o0.a()) {
            c.B(3000L)
            refreshLayout.apply {
                // Checked first so an indicator that was already cleared elsewhere is left alone.
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
        }
    }
}
