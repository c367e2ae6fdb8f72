/*
 * Base for reply list screens: it applies the theme and status bar like the other base activities,
 * and supplies a scroll listener that pages through replies. Paging state lives in nextApiUrl and
 * hasMore, which the subclass sets when a page arrives. The listener reads them when scrolling
 * stops at the bottom and then asks the reply view model for the next page. It casts the activity
 * to ReplyActivity, so it works only when attached from that subclass.
 */
package com.dalvovel.dalvovel_suprone_android.main.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.LoadingDialog
import app.tallaza.viewmodel.ProgramPageUiModel as TallaZaViewModel
import app.reply.model.ReplyApiViewModel
import app.file.ThemeManager
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

abstract class BaseReplyActivity : AppCompatActivity(),
    CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = MainScope()
    val loadingDialog = LoadingDialog.newInstance()
    /**
     * Exposed as a plain public field so Java callers read and write it directly.
     */
    @JvmField
    var nextApiUrl: String? = null
    /**
     * Must be set true again by the subclass after each page loads, or paging stops.
     */
    var hasMore = false
    /**
     * Nullable, so a screen without pull-to-refresh can leave it unset.
     */
    var swipeRefresh: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.applyTheme(this)

        window.statusBarColor = ContextCompat.getColor(this, R.color.color_f9f9f9)
        window.decorView.systemUiVisibility = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //根據不同主題調整 statusBar 字色
            //DAY 黑色字
            //NIGHT 白色字
            if (ThemeManager.getThemeName() == ThemeManager.ThemeMode.DAY.name) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }

        val viewModel = ViewModelProvider(this).get(TallaZaViewModel::class.java)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on each scroll state change. canScrollVertically(-1) is false only at the top, so
        // pull-to-refresh is enabled only there. At the bottom, with nextApiUrl "page2" and
        // hasMore true, hasMore turns false and getReply gets NextPageKey("page2"). A second state
        // change before the result arrives finds hasMore false and does nothing.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            swipeRefresh?.let {
                it.isEnabled = !recyclerView.canScrollVertically(-1)
            }

            // Reached the bottom: load the next page if there is one
            if (!recyclerView.canScrollVertically(1) &&
                nextApiUrl != null && hasMore) {
                // Cleared until this page's result arrives, so further state changes ask nothing.
                hasMore = false
                (this@BaseReplyActivity as ReplyActivity).replyApiViewModel.getReply(ReplyApiViewModel.ReplyPageKey.NextPageKey(nextApiUrl!!))
            }
        }
    }
}
