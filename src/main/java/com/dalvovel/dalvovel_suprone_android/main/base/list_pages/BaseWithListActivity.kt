/*
 * Base for list screens with paging, driven by a scroll listener over nextApiUrl and hasMore. The
 * subclass sets both when a page arrives. The listener clears hasMore and requests the next page
 * through the BlockListActivity view model, so it works only in that subclass. It also records the
 * last scrolled RecyclerView in a field.
 */
package com.dalvovel.dalvovel_suprone_android.main.base.list_pages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.LoadingDialog
import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

abstract class BaseWithListActivity : AppCompatActivity(),
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = MainScope()
    var loadingDialog = LoadingDialog.newInstance()
    @JvmField
    var nextApiUrl: String? = null
    var hasMore = false
    /**
     * Must be assigned before the first scroll state change; reading an unset lateinit throws even
     * through the safe call below.
     */
    lateinit var swipeRefresh: SwipeRefreshLayout
    var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        // Pull-to-refresh is enabled only when the list cannot scroll further up, that is, when it
        // is at the top.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            swipeRefresh?.let {
                it.isEnabled = !recyclerView.canScrollVertically(-1)
            }

            // Reached the bottom: load the next page if there is one
            if (!recyclerView.canScrollVertically(1) &&
                nextApiUrl != null && hasMore) {
                // Cleared until the page arrives, so further state changes at the bottom do not
                // start this load again.
                hasMore = false
                // The cast to BlockListActivity throws ClassCastException in any other subclass.
                val apiViewModel = BlockListActivity.getApiViewModel(this@BaseWithListActivity as BlockListActivity)
                apiViewModel.getBlockList(nextApiUrl!!)
            }
        }

        // Stores the list on every scroll so the activity keeps a reference to the list being
        // scrolled.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            this@BaseWithListActivity.recyclerView = recyclerView
        }
    }
}
