/*
 * Shows comments as a write-comment header adapter followed by a CommentAdapter, joined in one
 * ConcatAdapter on a vertical RecyclerView. The arguments decide the first request and fill the
 * campaign id, backer flag and optional rating. The fragment passes itself to setOnCommentList as
 * the ReplyListCallback, and its onRepliesLoaded hands each list to the comment adapter's differ.
 * The first page, paging and refresh all go through the same
 * campaignListApiViewModel.getCommentList call.
 */
package app.program.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.home.ui.feed.ReplyListCallback
import app.comment.adapter.CommentAdapter
import app.comment.adapter.WriteCommentAdapter
import app.home.ui.feed.BaseWithListFragment
import app.program.diff.ReplyDiffCallback
import app.tallaza.viewmodel.ProgramPageUiModel as CommentViewModel
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import app.ui.binding.RefreshListBinding as FragmentCommentBinding
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Rating
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData

class CommentFragment : BaseWithListFragment(), ReplyListCallback {
    @JvmField var isBacker = false
    private var rating: Rating? = null
    /**
     * Stays empty when the CampaignId argument is absent.
     */
    @JvmField var campaignId = ""

    private lateinit var viewBinding: FragmentCommentBinding
    lateinit var writeCommentAdapter: WriteCommentAdapter
    lateinit var commentAdapter: CommentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = FragmentCommentBinding.inflate(layoutInflater, container, false)

        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, CommentFragment::class.java.simpleName)

        val commentViewModel = ViewModelProvider(
            this).get(CommentViewModel::class.java)

        setSwipeRefreshLayout(viewBinding.refreshSwipe)
        setOnCommentList(this)

        // This must run before the header adapter is built, because rating is read right after it.
        setArgumentVars()

        val writeCommentClickHandler = WriteCommentClickHandler(this)
        // The header starts empty, and a given rating becomes its single item.
        writeCommentAdapter = WriteCommentAdapter(emptyList(), writeCommentClickHandler, 1)
        rating?.let {
            writeCommentAdapter.ratings = listOf(it)
            writeCommentAdapter.notifyDataSetChanged()
        }
        commentAdapter = CommentAdapter(
            ReplyDiffCallback()
        )

        // The header adapter is added first, so the write-comment row sits above the comments.
        val mergeAdapter = ConcatAdapter(ConcatAdapter.Config.DEFAULT)
        mergeAdapter.addAdapter(writeCommentAdapter)
        mergeAdapter.addAdapter(commentAdapter)

        /** Initializing Recycler View component**/
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (viewBinding.commentRecyclerView.itemAnimator as SimpleItemAnimator).let { itemAnimator ->
            itemAnimator.supportsChangeAnimations = false
        }
        viewBinding.commentRecyclerView.addOnScrollListener(scrollListener)
        viewBinding.commentRecyclerView.layoutManager = layoutManager
        viewBinding.commentRecyclerView.adapter = mergeAdapter

        return viewBinding.root}

    private fun setArgumentVars(){
        this.arguments?.run {
            // When ApiUrl is present, it becomes refreshKey and the first page is requested at
            // once, with the loading dialog shown.
            this.getString("ApiUrl")?.let { nextUrl ->
                refreshKey = nextUrl
                loadingDialog.show(childFragmentManager, loadingDialog.tag)
                campaignListApiViewModel.getCommentList(nextUrl)
            }
            this.getString("CampaignId")?.let { campaignId = it }
            // getBoolean yields false when IsBacker is missing.
            this.getBoolean("IsBacker").let { isBacker = it }
            // A missing Rating leaves rating null and the header adapter empty.
            rating = this.getSerializable("Rating") as Rating?
        }
    }

    /**
     * Handling api callback of loading comment list data.
     */
    override fun onRepliesLoaded(list: List<ReplyData>) = commentAdapter.differ.submitList(list)

    /**
     * 讀取下一頁評論
     */
    override fun loadNextPage(nextApiUrl: String) {
        // This is the same request as the first page, only with the next-page URL, and it shows
        // the loading dialog again.
        loadingDialog.show(childFragmentManager, loadingDialog.tag)
        campaignListApiViewModel.getCommentList(nextApiUrl)
    }

    override fun refreshCampaigns(refreshUrl: String?) {
        // Without a URL, nothing is cleared or requested.
        if (refreshUrl == null) return

        // The cached replies are cleared and getReplies is submitted before the new request, so
        // the old comments leave the adapter before fresh data comes back.
        campaignListViewModel.replies.clear()
        // 清除adapter differ
        commentAdapter.differ.submitList(campaignListViewModel.getReplies())

        campaignListApiViewModel.getCommentList(refreshUrl)
    }

    override fun loadCampaigns() {
    }

}
