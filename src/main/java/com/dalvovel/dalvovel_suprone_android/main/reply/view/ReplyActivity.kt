/*
 * Shows one post with its replies in a single list, where a header adapter holding the post card
 * is joined in front of a reply adapter. onCreate gets the view models, registers LiveData
 * observers, sets up swipe refresh and the list, and then calls loadComments. loadComments reads
 * "Id" and "Type" from the intent and launches getPost in the activity's own main-thread scope.
 * Results come back through observer classes that take the activity as an argument and read its
 * state through the companion accessors. onResume starts the close and block event observers once,
 * and onDestroy cancels their channels and then the scope.
 */
package com.dalvovel.dalvovel_suprone_android.main.reply.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import app.ui.binding.ActivityReplyBinding
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.dalvovel.dalvovel_suprone_android.main.base.BaseReplyActivity
import app.reply.callback.ReplyRefreshListener
import app.home.adapter.CardListAdapter
import app.home.diff.DiffCallback
import app.reply.ReplyDeleteSwipeCallback
import app.reply.adapter.ReplyAdapter
import app.reply.diff.EntityDiffCallback
import app.reply.callback.CancelClickListener
import app.reply.callback.NoticeDialogClickListener
import app.reply.callback.observeBlockEvents
import app.reply.callback.observeCloseEvents
import app.reply.callback.ReplyDeleteObserver
import app.reply.callback.ReplyEditObserver
import app.reply.callback.ReplyLoadObserver
import app.reply.model.ReplyApiViewModel
import app.reply.model.ReplyListViewModel
import app.reply.model.getPost
import app.file.PreferencesDataStoreUtil
import app.file.ThemeManager
import app.file.getReplyNotice
import com.google.gson.Gson
import app.reply.callback.ReplyActivityClickListener
import app.reply.callback.ReplyObserver
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope lets a bare launch inside this class run in coroutineScope, so every
 * job it starts ends when onDestroy cancels that scope.
 */
class ReplyActivity : BaseReplyActivity(), CoroutineScope {
    lateinit var viewBinding: ActivityReplyBinding
    lateinit var replyViewModel: ReplyListViewModel
    lateinit var headerAdapter: CardListAdapter
    lateinit var replyAdapter: ReplyAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var blockSubscription: ReceiveChannel<Pair<Boolean, Entity>>
    lateinit var closeSubscription: ReceiveChannel<Boolean>
    lateinit var replyApiViewModel: ReplyApiViewModel
    @JvmField var postTitle = ""
    @JvmField var postId: String? = null
    private var postType: String? = null
    private val coroutineScope = MainScope()
    /**
     * Set on the first onResume, so later resumes do not launch a second pair of event observers.
     */
    private var observing = false

    /**
     * Only forwards the comment id to the API view model; the outcome arrives on
     * deleteReplyLiveData, which ReplyDeleteObserver handles.
     */
    private val deleteListener = ReplyAdapter.DeleteListener { commentID ->
        replyApiViewModel.deleteReply(commentID)
    }

    /**
     * Same pattern as deleteListener: the edit result is delivered through editReplyLiveData to
     * ReplyEditObserver.
     */
    private val editListener = ReplyAdapter.EditListener { commentID, request ->
        replyApiViewModel.editReply(commentID, request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityReplyBinding.inflate(layoutInflater)
        overridePendingTransition(R.anim.right_to_left_dialog_slid_in, R.anim.anim_no)
        setContentView(viewBinding.root)
        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, this::class.java.simpleName)

        replyApiViewModel = ViewModelProvider(this).get(ReplyApiViewModel::class.java)
        replyViewModel = ViewModelProvider(this).get(ReplyListViewModel::class.java)

        // swipeRefresh is inherited from BaseReplyActivity; setProgressViewOffset(true, 0, 300)
        // scales the spinner in and moves it from 0 to 300 pixels.
        swipeRefresh = viewBinding.refreshSwipe.also {
            it.setProgressViewOffset(true, 0, 300)
            it.setOnRefreshListener(ReplyRefreshListener(this, it))
            it.setColorSchemeResources(ThemeManager.getThemeColor())
        }
        viewBinding.lockCommentImg.also {
            // The lock icon keeps a Boolean in its tag, and that value starts at false.
            it.tag = false
        }
        viewBinding.replyBackImg.setOnClickListener(ReplyActivityClickListener(0, this))
        viewBinding.lockCommentImg.setOnClickListener(ReplyActivityClickListener(1, this))
        val userInfo = PreferencesDataStoreUtil.getUserInfo()
        if (userInfo != null) {
            val user = Gson().fromJson(userInfo, User::class.java)
            ViewUtils.loadImage(viewBinding.replyUserIcon, user?.image, 2131231003)
        }
        viewBinding.sendCommentImg.setOnClickListener(ReplyActivityClickListener(2, this))
        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is at least started and is removed on destroy.
        replyApiViewModel.entityUpdateLiveData.observe(this, ReplyObserver(0, this))
        replyApiViewModel.replyLiveData.observe(this, ReplyLoadObserver(this))
        replyApiViewModel.entityStatusLiveData.observe(this, ReplyObserver(1, this))
        replyApiViewModel.deleteReplyLiveData.observe(this, ReplyDeleteObserver(this))
        replyApiViewModel.editReplyLiveData.observe(this, ReplyEditObserver(this))

        val diffCallback = DiffCallback()
        headerAdapter = CardListAdapter(diffCallback, false, false, false, true)
        val replyDiffCallback = EntityDiffCallback()
        replyAdapter = ReplyAdapter(replyDiffCallback, false, true, true)
        replyAdapter.deleteListener = deleteListener
        replyAdapter.editListener = editListener
        val concatConfig = ConcatAdapter.Config.DEFAULT
        // ConcatAdapter puts all header items at the top, followed by the replies, inside one
        // RecyclerView.
        val concatAdapter = ConcatAdapter(concatConfig, headerAdapter, replyAdapter)

        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        // The swipe callback gets replyAdapter rather than the concatenated adapter, so it works
        // with the reply items.
        ItemTouchHelper(ReplyDeleteSwipeCallback(replyAdapter)).attachToRecyclerView(viewBinding.replyRecyclerView)

        viewBinding.replyRecyclerView.apply {
            // A change duration of zero turns off the cross-fade when an item is rebound, so
            // updated rows do not flicker.
            itemAnimator?.changeDuration = 0L
        }
        viewBinding.replyRecyclerView.apply {
            layoutManager = linearLayoutManager
            // scrollListener is inherited from BaseReplyActivity.
            addOnScrollListener(scrollListener)
            adapter = concatAdapter
        }
        // Passing true shows the loading dialog for the first load.
        loadComments(true)
        // Show the reply notice unless the user chose not to see it again
        if (!runBlocking { getReplyNotice() }) {
            val dialog = AlertDialog.Builder(this)
                .create()
            dialog.run {
                val view: View =
                    LayoutInflater.from(this@ReplyActivity).inflate(R.layout.view_reply_notice, null)
                val neverNotice = view.findViewById<TextView>(R.id.neverNoticeLabel)!!
                val confirm = view.findViewById<TextView>(R.id.noticeConfirm)!!
                setView(view)
                show()
                // The "never show" handler gets both the list view model and the dialog, while
                // confirm gets only the dialog.
                neverNotice.setOnClickListener(NoticeDialogClickListener(replyViewModel, this))
                confirm.setOnClickListener(CancelClickListener(this))
            }
        }
    }

    override fun onBackPressed() {
        // canScrollVertically(-1) is false only at the top. A back press lower in the list
        // therefore jumps to position 0, and a second press leaves the screen.
        if (!viewBinding.replyRecyclerView.canScrollVertically(-1)) {
            super.onBackPressed()
        } else {
            viewBinding.replyRecyclerView.scrollToPosition(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscriptions exist only once their observers have run.
        if (::blockSubscription.isInitialized) {
            blockSubscription.cancel()
        }
        if (::closeSubscription.isInitialized) {
            closeSubscription.cancel()
        }
        // Cancelling the scope also stops the event observers launched in onResume and any getPost
        // request that is still running.
        coroutineScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // One pair of observers is launched into the activity scope, on the first resume; it runs
        // until onDestroy.
        if (observing) return
        observing = true
        // Both observers run on the main thread for as long as the scope lives.
        launch { observeCloseEvents(this@ReplyActivity) }
        launch { observeBlockEvents(this@ReplyActivity) }
    }

    fun loadComments(showLoading: Boolean) {
        intent?.let {
            // The extras are read again on every call, so a refresh reloads the same post. If
            // either extra is missing, no request is made and no loading dialog appears.
            postId = it.getStringExtra("Id")
            postType = it.getStringExtra("Type")
            if (postId != null && postType != null) {
                if (showLoading) {
                    loadingDialog.show(supportFragmentManager, loadingDialog.tag)
                }
                // The non-null assertions depend on the null check just above.
                launch { replyApiViewModel.getPost(postType!!, postId!!) }
            }
        }
    }

    /**
     * Delegating to MainScope makes launch default to the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Static accessors for the Java observers, which take the activity as their argument.
     */
    companion object {
        @JvmStatic
        fun getViewBinding(activity: ReplyActivity) = activity.viewBinding

        @JvmStatic
        fun getHeaderAdapter(activity: ReplyActivity) = activity.headerAdapter

        @JvmStatic
        fun getReplyViewModel(activity: ReplyActivity) = activity.replyViewModel

        @JvmStatic
        fun getReplyApiViewModel(activity: ReplyActivity) = activity.replyApiViewModel

        /**
         * Writes the inherited hasMore flag, so Java observers can update it without direct field
         * access.
         */
        @JvmStatic
        fun setHasMore(activity: ReplyActivity, hasNext: Boolean) {
            activity.hasMore = hasNext
        }
    }
}
