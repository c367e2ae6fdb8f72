/*
 * Shows one parent comment and its paged replies in a dialog pinned to the bottom of the screen.
 * onCreateView reads the parent Entity from the arguments and builds two ReplyAdapters joined by a
 * ConcatAdapter, with the parent row first and the replies after it. It then registers observers
 * on ReplyApiViewModel's LiveData and asks for the first page of replies; the scroll listener asks
 * for later pages while nextApiUrl and hasNext allow it. onResume opens a single block-event
 * subscription that rewrites the cached replies, and onDestroy cancels it.
 */
package app.reply.callback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ScopedDialogFragment
import app.dialog.LoadingDialog
import app.file.PreferencesDataStoreUtil
import app.file.ThemeManager
import app.reply.ReplyDeleteSwipeCallback
import app.reply.ReplyEvents
import app.reply.adapter.ReplyAdapter
import app.reply.diff.EntityDiffCallback
import app.reply.model.ChildReplyListViewModel
import app.reply.model.ReplyApiViewModel
import app.ui.binding.ReplyChildBinding
import app.util.ViewUtils
import app.util.logScreenView
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo
import com.google.gson.Gson
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ReplyChildDialogFragment : ScopedDialogFragment(){

    /**
     * Views are built in onCreateView, so this hook is left empty.
     */
    override fun initViews() {

    }

    lateinit var viewBinding: ReplyChildBinding

    lateinit var replyApiViewModel: ReplyApiViewModel
    lateinit var replyChildViewModel: ChildReplyListViewModel

    lateinit var replyAdapter: ReplyAdapter
    lateinit var childReplyAdapter: ReplyAdapter
    /**
     * URL of the next reply page; while it is null, reaching the bottom of the list requests
     * nothing.
     */
    @JvmField var nextApiUrl: String? = null
    /**
     * Must be true as well as nextApiUrl being set before a scroll triggers a request; the scroll
     * listener resets it to false before asking.
     */
    @JvmField var hasNext = false

    /**
     * Precondition: the arguments must hold a serializable Entity under "Entity", because the
     * first-page request in onCreateView reads its id.
     */
    internal lateinit var data: Entity
    /**
     * A single loading dialog reused for every next-page request; the companion accessor lets
     * other code close it.
     */
    private val bottomDialog: LoadingDialog = LoadingDialog().apply { arguments = Bundle() }
    /**
     * Opened only inside the coroutine started by onResume, so onDestroy checks isInitialized
     * before cancelling it.
     */
    private lateinit var blockSubscription: ReceiveChannel<Pair<Boolean, Entity>>
    /**
     * onResume runs again after every pause, and this flag keeps the block-event loop from being
     * launched twice.
     */
    private var observing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = ReplyChildBinding.inflate(layoutInflater, container, false)
        SuproneApplication.firebaseAnalytics.logScreenView(javaClass.simpleName)
        replyApiViewModel = ViewModelProvider(this)[ReplyApiViewModel::class.java]
        replyChildViewModel = ViewModelProvider(this)[ChildReplyListViewModel::class.java]

        // The lock image and the send image share CommentSendClickListener, told apart by the
        // first argument: 0 here and 1 for sendCommentImg.
        viewBinding.lockCommentImg.tag = false
        viewBinding.lockCommentImg.setOnClickListener(CommentSendClickListener(0, this))

        context?.let {
            arguments?.let { data = it.getSerializable("Entity") as Entity }
        }
        // The avatar is loaded only when stored user JSON exists; otherwise the layout's own image
        // stays.
        var userJson = PreferencesDataStoreUtil.instance.getUserInfo()
        userJson?.let {
            val userProfile = Gson().fromJson(userJson, User::class.java)
            ViewUtils.loadImage(viewBinding.replyUserIcon, userProfile?.image, R.drawable.profile_image_empty_icon)
        }
        viewBinding.sendCommentImg.setOnClickListener(CommentSendClickListener(1, this))
        // Only childReplyAdapter gets the delete and edit listeners and the swipe callback, so
        // those actions apply to replies and not to the parent row above them.
        context?.let {
            //主留言adapter
            replyAdapter = ReplyAdapter(
                EntityDiffCallback(),
                true,
                false,
                false,
                true
            )
            //回覆留言的adpater
            childReplyAdapter = ReplyAdapter(
                EntityDiffCallback(),
                false,
                false,
                true,
                false
            )
            //刪除回覆
            childReplyAdapter.deleteListener = deleteListener
            //編輯回覆
            childReplyAdapter.editListener = editListener
            //主留言和回覆串接在一起
            val concatAdapter = ConcatAdapter(
                ConcatAdapter.Config.DEFAULT,
                replyAdapter,
                childReplyAdapter
            )
            //rv
            val layoutManager = LinearLayoutManager(it).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            // The swipe callback is built around childReplyAdapter, and ItemTouchHelper attaches
            // it to the shared RecyclerView.
            val swipeHandler = ReplyDeleteSwipeCallback(childReplyAdapter)

            ItemTouchHelper(swipeHandler).attachToRecyclerView(viewBinding.replyChildRecyclerView)

            viewBinding.replyChildRecyclerView.layoutManager = layoutManager
            viewBinding.replyChildRecyclerView.adapter = concatAdapter
            viewBinding.replyChildRecyclerView.addOnScrollListener(scrollListener)

            //將主留言結果放入adapter中
            replyAdapter.submitList(listOf(data))
        }

        // Reply pages follow the view lifecycle, while the add, delete and edit observers below
        // use the fragment itself as owner and stay registered for its whole life.
        replyApiViewModel.childReplyLiveData.observe(viewLifecycleOwner, CommentLoadObserver(this))

        replyApiViewModel.entityLiveData.observe(this, ReplyAddObserver(this))

        replyApiViewModel.deleteReplyLiveData.observe(this, CommentDeleteObserver(this))

        replyApiViewModel.editReplyLiveData.observe(this, CommentEditObserver(this))

        // The pull-to-refresh spinner ends 300 px from the top, scaling as it moves.
        viewBinding.refreshSwipe.setProgressViewOffset(true, 0, 300)
        viewBinding.refreshSwipe.setOnRefreshListener(ChildReplyRefreshListener(this))
        viewBinding.refreshSwipe.setColorSchemeResources(ThemeManager.getThemeColor())
        // The first page is keyed by the parent's id; later pages use nextApiUrl from the scroll
        // listener.
        replyApiViewModel.getChildReply(ReplyApiViewModel.ReplyPageKey.FirstPageKey(data.id))
        return viewBinding.root
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // This fires on every scroll state change at the bottom, so nextApiUrl and
            // hasNext guard against extra requests.
            if (!recyclerView.canScrollVertically(1)) {
                // load the next page once the list reaches its bottom
                nextApiUrl?.let {
                    if (hasNext) {
                        // Cleared until this page's result arrives, so further state changes ask nothing.
                        hasNext = false
                        bottomDialog.show(childFragmentManager, bottomDialog.tag)
                        replyApiViewModel.getChildReply(ReplyApiViewModel.ReplyPageKey.NextPageKey(it))
                    }
                }
            }
        }
    }

    private val deleteListener = object : ReplyAdapter.DeleteListener {
        override fun onDelete(id: String) {
            replyApiViewModel.deleteReply(id)
        }
    }

    private val editListener = object : ReplyAdapter.EditListener {
        override fun onEdit(id: String, commentBo: CommentBo) {
            replyApiViewModel.editReply(id, commentBo)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {

            // A transparent window background lets the layout's own shape show through.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            //背景的透明度
            val windowParams = it.attributes
            // Dims the screen behind the dialog by 30 percent.
            windowParams.dimAmount = 0.3f

            it.decorView.setPadding(0, 0, 0, 0)

            //寬度
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT

            activity?.let {
                val displayMetrics = DisplayMetrics()
                val display: Display = it.windowManager.defaultDisplay
                display.getMetrics(displayMetrics)
                // Height is 80 percent of the screen; for a 2000 px tall display this gives 1600
                // px.
                windowParams.height = (displayMetrics.heightPixels * 0.8).roundToInt()
            } ?: run {
                // Without an activity there are no display metrics, so a fixed height of 600 px is
                // used.
                windowParams.height = 600
            }

            windowParams.gravity = Gravity.BOTTOM
            windowParams.windowAnimations = R.style.BottomDialogAnimation
            // Assigning the attributes back to the window applies the width, height, gravity and
            // animation set above.
            it.attributes = windowParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (::blockSubscription.isInitialized) {
            blockSubscription.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // The block-event loop is launched on the first resume only and runs until onDestroy.
        if (observing) return
        observing = true
        // Runs in the fragment's own coroutine scope; the for loop suspends on the channel until
        // onDestroy cancels it.
        launch {
            blockSubscription = ReplyEvents.blockEvents.openSubscription()
            for (pair in blockSubscription) {
                // Each block event is applied to a copy of the cached replies, and the result
                // replaces the cache, so later pages and events start from the blocked state.
                replyChildViewModel.entities = ViewUtils.applyBlock(replyChildViewModel.copyEntities(), pair)
                // A fresh copy is submitted, so the adapter's list is not the same object that
                // replyChildViewModel holds.
                childReplyAdapter.submitList(replyChildViewModel.copyEntities())
            }
        }
    }

    companion object {
        /** The page-load dialog, for the Java observers that close it after each result. */
        @JvmStatic
        fun getBottomDialog(fragment: ReplyChildDialogFragment) = fragment.bottomDialog
    }

}
