package com.dalvovel.dalvovel_suprone_android.main.base.list_pages

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.LoadingDialog
import app.api.viewmodel.GetBlockListCoroutine
import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity
import kotlinx.coroutines.CoroutineScope
import v.a.a.a.y0.m.o1.c
import kotlin.coroutines.CoroutineContext

/**
 * Base for list screens. The scroll listener casts this to BlockListActivity, so other subclasses
 * throw ClassCastException when the list reaches the bottom.
 */
abstract class BaseWithListActivity : AppCompatActivity(),
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = c.d()
    var appManager = LoadingDialog.newInstance()
    var nextApiUrl: String? = null
    var hasMore = false
    var swipeRefresh: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            swipeRefresh?.let {
                // Swipe-to-refresh works only when the list cannot scroll further up.
                it.isEnabled = !recyclerView.canScrollVertically(-1)
            }

            // Reached the bottom: load the next page if there is one
            if (!recyclerView.canScrollVertically(1) &&
                nextApiUrl != null && hasMore) {
                // Every state change while at the bottom starts this load again, as long as
                // nextApiUrl and hasMore stay set.
                val apiViewModel = (this@BaseWithListActivity as BlockListActivity).apiViewModel
                c.h0(MediaSessionCompat.T(apiViewModel), null, null, GetBlockListCoroutine(
                    apiViewModel, nextApiUrl!!, null
                ), 3, null)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Holds the last list that scrolled; it stays null until the first onScrolled call.
            this@BaseWithListActivity.recyclerView = recyclerView
        }
    }
}
