/*
 * Shows the user's block list in a pull-to-refresh list, and a tap on a row toggles that user's
 * block status. onCreate builds the binding, gets two activity-scoped view models, wires the list
 * and its observers, then shows the loading dialog and requests the list. A row tap reads the row
 * position from the view's tag, looks the user up in BlockUserViewModel's list, and calls
 * deleteBlocked or postBlocked on BlockListApiViewModel. The companion accessors hand the private
 * view models, the adapter and the dialog to other classes that are given the activity.
 */
package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.file.ThemeManager
import app.ui.binding.ListScreenBinding as ActivityBlockListBinding
import app.dialog.LoadingDialog
import app.home.ui.feed.RefreshListener
import app.blocklist.adapter.BlockUserAdapter
import app.blocklist.diff.BlockUserDiffCallback
import app.menu.BlockListBackClickListener
import app.menu.BlockListLoadObserver
import app.menu.BlockStatusObserver
import app.api.viewmodel.BlockListApiViewModel
import app.api.viewmodel.BlockUserViewModel
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.base.list_pages.BaseWithListActivity
import kotlinx.coroutines.launch

class BlockListActivity : BaseWithListActivity() {

    lateinit var binding: ActivityBlockListBinding
    private lateinit var viewModel: BlockUserViewModel
    private lateinit var apiViewModel: BlockListApiViewModel
    private lateinit var blockListAdapter: BlockUserAdapter
    /**
     * Both are set on each row tap, and the position is stored before the id lookup; they are
     * exposed as plain Java fields. selectedAuid stays null when the tapped user has no id.
     */
    @JvmField var selectedPosition: Int? = null
    @JvmField var selectedAuid: String? = null

    companion object {
        /**
         * These static accessors reach the lateinit fields; calling one before onCreate has
         * assigned the field throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getViewModel(activity: BlockListActivity): BlockUserViewModel {
            return activity.viewModel
        }

        @JvmStatic
        fun getApiViewModel(activity: BlockListActivity): BlockListApiViewModel {
            return activity.apiViewModel
        }

        @JvmStatic
        fun getBlockListAdapter(activity: BlockListActivity): BlockUserAdapter {
            return activity.blockListAdapter
        }

        @JvmStatic
        fun getLoadingDialog(activity: BlockListActivity): LoadingDialog {
            return activity.loadingDialog
        }

        @JvmStatic
        fun setLoading(activity: BlockListActivity, value: Boolean) {
            // Stores the value in the inherited hasMore field.
            activity.hasMore = value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout by hand; a missing required view fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_block_list, null, false)
        // missingId is moved on before each lookup, so the exception names the first absent view.
        // For example, if backImg is found but the recycler view is not, it stays at
        // blockListRecyclerView.
        var missingId = R.id.blockListBackImg
        var inflated: ActivityBlockListBinding? = null
        val backImg = view.findViewById<ImageView>(R.id.blockListBackImg)
        if (backImg != null) {
            missingId = R.id.blockListRecyclerView
            val recyclerView = view.findViewById<RecyclerView>(R.id.blockListRecyclerView)
            if (recyclerView != null) {
                missingId = R.id.blockListTitleLabel
                val titleLabel = view.findViewById<TextView>(R.id.blockListTitleLabel)
                if (titleLabel != null) {
                    missingId = R.id.refreshSwipe
                    val refreshSwipe = view.findViewById<SwipeRefreshLayout>(R.id.refreshSwipe)
                    if (refreshSwipe != null) {
                        inflated = ActivityBlockListBinding(view as ConstraintLayout, backImg, recyclerView, titleLabel, refreshSwipe)
                    }
                }
            }
        }
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.rootView)

        viewModel = ViewModelProvider(this)[BlockUserViewModel::class.java]
        apiViewModel = ViewModelProvider(this)[BlockListApiViewModel::class.java]

        binding.imageView.setOnClickListener(BlockListBackClickListener(this))

        swipeRefresh = binding.refreshLayout
        // The spinner scales in and travels from 0 down to 300 pixels.
        swipeRefresh.setProgressViewOffset(true, 0, 300)
        swipeRefresh.setOnRefreshListener(RefreshListener(this, swipeRefresh))
        swipeRefresh.setColorSchemeResources(ThemeManager.getThemeColor())

        blockListAdapter = BlockUserAdapter(BlockUserDiffCallback(), itemClickListener)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Turn off the default item animations
        binding.blockListRecyclerView.itemAnimator?.apply {
            addDuration = 0
            removeDuration = 0
            changeDuration = 0
            moveDuration = 0
        }
        (binding.blockListRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The cast above needs the animator to be a SimpleItemAnimator, which the default animator
        // is. setHasFixedSize tells RecyclerView that adapter changes don't alter its own size.
        binding.blockListRecyclerView.setHasFixedSize(true)
        binding.blockListRecyclerView.addOnScrollListener(scrollListener)
        binding.blockListRecyclerView.layoutManager = layoutManager
        binding.blockListRecyclerView.adapter = blockListAdapter

        // Both observers are attached before the request below, and each receives the activity
        // itself.
        apiViewModel.blockListResult.observe(this, BlockListLoadObserver<Any>(this))
        apiViewModel.blockResult.observe(this, BlockStatusObserver<Any>(this))

        // The dialog is shown before the first request, and nothing in this file dismisses it.
        loadingDialog.show(supportFragmentManager, loadingDialog.dialogTag)
        apiViewModel.getBlockList()
    }

    /**
     * This listener is initialized at construction, so it already exists when onCreate passes it
     * to the adapter. The view's tag must hold an Int row position, or the cast throws. For
     * example, tag 2 with the third user's isBlock true shows the dialog and launches
     * deleteBlocked with that user's id; with isBlock false, it calls postBlocked instead.
     */
    private val itemClickListener = View.OnClickListener { view ->
        selectedPosition = view.tag as Int
        selectedPosition?.let { position ->
            selectedAuid = viewModel.getBlockUsers()[position].id
            selectedAuid?.let { auid ->
                loadingDialog.show(supportFragmentManager, loadingDialog.dialogTag)
                if (viewModel.getBlockUsers()[position].isBlock) {
                    // deleteBlocked runs in a coroutine on the view model's scope, which ends when
                    // that view model is cleared, while postBlocked is called directly.
                    apiViewModel.viewModelScope.launch {
                        apiViewModel.deleteBlocked(auid)
                    }
                } else {
                    apiViewModel.postBlocked(auid)
                }
            }
        }
    }
}
