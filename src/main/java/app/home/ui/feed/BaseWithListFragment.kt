/*
 * Base fragment for screens that show a paged, pull-to-refresh list of campaigns, with comment
 * results observed alongside them. Subclasses supply the loading methods. The base calls
 * loadCampaigns on every resume and refreshCampaigns on each swipe. It calls loadNextPage when the
 * list reaches the bottom while nextPage is set and hasMoreData is true. Results arrive through
 * the API view model's LiveData, observed against the view lifecycle. Coroutines launched on the
 * fragment itself run on a MainScope.
 */
package app.home.ui.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.LoadingDialog
import app.file.ThemeManager
import app.main.state.MainFlags
import app.tallaza.viewmodel.CampaignListApiViewModel
import app.tallaza.viewmodel.ProgramPageData as CampaignListViewModel
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseWithListFragment : Fragment(), CoroutineScope {


    lateinit var commentListListener: ReplyListCallback

    lateinit var campaignListListener: EntityListCallback

    lateinit var campaignListApiViewModel: CampaignListApiViewModel

    lateinit var campaignListViewModel: CampaignListViewModel

    /**
     * Read through a getter, so launching in this scope before the scope field is initialized, as from
     * the init block, would find it null.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var loadingDialog: LoadingDialog

    /**
     * Runs during construction, before onCreate. The dialog therefore exists for the fragment's
     * whole life, and its arguments start as an empty, non-null Bundle.
     */
    init {
        loadingDialog = LoadingDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * This class only reads nextPage and hasMoreData. Whatever assigns them decides whether
     * reaching the bottom loads another page.
     */
    @JvmField var nextPage: String? = null

    // 追蹤是否還有更多資料
    @JvmField var hasMoreData: Boolean = false

    @JvmField protected var entity: Entity? = null

    protected abstract fun refreshCampaigns(key: String?)

    protected abstract fun loadCampaigns()

    abstract fun loadNextPage(nextKey: String)

    @JvmField protected var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Passed unchanged to refreshCampaigns on every swipe. It is null unless a subclass assigns
     * it.
     */
    @JvmField protected var refreshKey: String? = null

    // Written with the first page's next link
    @JvmField protected var firstCursor: String? = null
    /**
     * Assigned only from the scroll listener's onScrolled. Until the first scroll callback it is
     * null, and the scroll-to-top below does nothing.
     */
    var recyclerView: RecyclerView? = null

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // ViewModelProvider(this) scopes both view models to this fragment. They survive
        // configuration changes but are not shared with the host activity.
        campaignListApiViewModel = ViewModelProvider(this)[CampaignListApiViewModel::class.java]
        campaignListViewModel = ViewModelProvider(this)[CampaignListViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning to the screen reloads the list.
        loadCampaigns()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 註冊 LiveData 觀察者
        campaignListApiViewModel.getCommentResults().observe(
            viewLifecycleOwner,
            CommentListObserver(this)
        )

        campaignListApiViewModel.getCampaignResults().observe(
            viewLifecycleOwner,
            CampaignListObserver(this)
        )


        // Each value received from MainFlags.loadingFlow scrolls the list back to the top, and the
        // value itself is ignored. The loop runs in the view lifecycle scope and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            MainFlags.loadingFlow.consumeEach { refreshed ->
                //刷新回到頂
                recyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * commentListListener is only assigned here; reading it before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setOnCommentList(onCommentList: ReplyListCallback) {
        commentListListener = onCommentList
    }

    protected fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout
        // Scale is true: the spinner grows while moving from offset 0 down to 300 pixels.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 300)

        swipeRefreshLayout.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    refreshCampaigns(refreshKey)

                    // Launched on the fragment's MainScope. After 3000 ms it clears the spinner if
                    // it is still showing, so the indicator hides even if the reload has not
                    // reported back.
                    launch(Dispatchers.Main) {
                        delay(3000L)
                        swipeRefreshLayout.apply {
                            if (isRefreshing) {
                                isRefreshing = false
                            }
                        }
                    }
                }
            }
        )

        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeResources(
            ThemeManager.getThemeColor()
        )
        
    }

    /**
     * Nothing here attaches this listener. Paging and the top-only refresh gate work only once a
     * subclass adds it to its RecyclerView.
     */
    @JvmField protected val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                this@BaseWithListFragment.recyclerView = recyclerView
            }

            // Runs on scroll-state changes such as dragging, settling and idle, not on every
            // pixel. canScrollVertically(-1) is false only at the top, so swiping to refresh is
            // allowed there alone.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                /**
                 * Enable/Disable re-loading
                 */
                swipeRefreshLayout?.isEnabled = !recyclerView.canScrollVertically(-1)

                /**
                 * Pagination
                 * 只有當移動到底部，且有下一頁資料，且確實還有更多內容時，才觸發載入
                 */
                if (!recyclerView.canScrollVertically(1)) {
                    // 必須同時滿足：
                    // 1. 有 nextPage 連結
                    // 2. hasMoreData 為 true
                    nextPage?.let { next ->
                        if (hasMoreData) {
                            // Example: at the bottom with nextPage non-null and hasMoreData true,
                            // this calls loadNextPage(nextPage). With hasMoreData false, nothing
                            // loads even if a link remains.
                            loadNextPage(next)
                        }
                    }
                }

            }
        }
}
