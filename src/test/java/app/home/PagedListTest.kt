/*
 * Checks BaseWithListFragment's paging and pull-to-refresh with a small Posts fragment hosted in a
 * plain activity. Posts wires its RecyclerView, the base class's scroll listener and its
 * SwipeRefreshLayout into the base class, names itself as the list callback and requests the first
 * page from the URL in its arguments. The tests expect the base class to call loadNextPage when
 * scrolling reaches the end, refreshCampaigns on a pull, and onEntitiesLoaded with the list
 * gathered so far. They wait on the adapter's item count, which grows 5, 10, 13 as pages arrive,
 * and count subscriptions on MainFlags.loadingFlow across view recreation.
 */
package app.home

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.ui.feed.EntityListCallback
import app.home.adapter.CardListAdapter
import app.home.diff.DiffCallback
import app.home.ui.feed.BaseWithListFragment
import app.main.state.MainFlags
import app.ui.binding.FragmentListBinding
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIn
import java.time.Duration

/** BaseWithListFragment's paging and pull-to-refresh over a programme's posts (13, five a page). */
@RunWith(RobolectricTestRunner::class)
class PagedListTest {
    /**
     * First page of programme c4's posts at five a page; Posts reads it from the ApiUrl argument
     * and keeps it as the refresh key.
     */
    private val first = "https://service.example/api/v2/campaign/c4/posts?show=5"

    /** A list screen as the app's list fragments make one. */
    class Posts : BaseWithListFragment(), EntityListCallback {
        val adapter = CardListAdapter(DiffCallback(), true)
        lateinit var binding: FragmentListBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
            binding = FragmentListBinding.inflate(inflater, container, false)
            binding.listRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.listRecyclerView.adapter = adapter
            // Without this listener, reaching the end of the list would never ask for the next
            // page.
            binding.listRecyclerView.addOnScrollListener(scrollListener)
            setSwipeRefreshLayout(binding.refreshSwipe)
            // The callback and refreshKey are set before the first request, so a pull can already
            // call refreshCampaigns with that key.
            campaignListListener = this
            refreshKey = requireArguments().getString("ApiUrl")
            // requireArguments throws if no arguments were set, and the !! throws if ApiUrl is
            // missing; both tests always put it.
            campaignListApiViewModel.getCampaign(refreshKey!!)
            return binding.root
        }

        /**
         * Empty: the first load starts from onCreateView instead.
         */
        override fun loadCampaigns() {}
        override fun loadNextPage(nextKey: String) = campaignListApiViewModel.getCampaign(nextKey)
        override fun refreshCampaigns(key: String?) {
            // Clearing the gathered entities first makes the refreshed first page replace the 13
            // items instead of being appended to them.
            campaignListViewModel.entities.clear()
            campaignListApiViewModel.getCampaign(key!!)
        }
        /**
         * Gets the whole gathered list each time, which is why the counts grow from 5 to 10 to 13;
         * the adapter diffs it against what it shows.
         */
        override fun onEntitiesLoaded(list: List<Entity>) = adapter.updateList(list)
    }

    /**
     * The same polling loop as in LikeBookmarkTest: idle the main looper, sleep 20 ms, give up
     * after ten seconds.
     */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageAndRefreshStartsOver() {
        // Reset before the fragment asks for its first page.
        StandIn.start().reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posts = Posts().apply { arguments = Bundle().apply { putString("ApiUrl", first) } }
        // commitNow runs onCreateView at once, so binding exists on the next line and the first
        // request has already been made.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, posts).commitNow()
        val list = posts.binding.listRecyclerView
        waitUntil { posts.adapter.itemCount == 5 }
        // Kept to compare with the list after the refresh.
        val firstPage = posts.adapter.differ.currentList.map { it.id }

        fun scrollToEnd() {
            // A smooth scroll advances on main-looper frames, so two seconds of looper time lets
            // it finish and the scroll listener see the last item.
            list.smoothScrollToPosition(posts.adapter.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        scrollToEnd()
        // 13 posts at five a page come as 5, 5 and 3, so the count goes 5, 10, 13.
        waitUntil { posts.adapter.itemCount == 10 }
        scrollToEnd()
        waitUntil { posts.adapter.itemCount == 13 }
        // the last page has no next link: nothing more is asked for
        scrollToEnd()
        // A short real wait followed by an idle gives any request started by the last scroll time
        // to land before the count is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(13, posts.adapter.itemCount)

        // SwipeRefreshLayout offers no public way to fire its listener without a touch gesture, so
        // the private mListener field is read by reflection and the listener installed through
        // setSwipeRefreshLayout is called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(posts.binding.refreshSwipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { posts.adapter.itemCount == 5 }
        // Same ids in the same order: the refresh started again from the first page rather than
        // appending to the list.
        assertEquals(firstPage, posts.adapter.differ.currentList.map { it.id })
    }

    @Test
    fun aRecreatedViewKeepsOneRefreshListener() {
        StandIn.start().reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posts = Posts().apply { arguments = Bundle().apply { putString("ApiUrl", first) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, posts).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the shared refresh channel's subscriptions (kotlinx keeps them in a list)
        val subscribers = subscribers(MainFlags.loadingFlow)
        // Uses subscribers from LikeBookmarkTest.kt in the same package; the list object is read
        // once and its size is checked again after the two rounds.
        val before = subscribers.size
        // Each detach and attach destroys and recreates the fragment's view, running onCreateView
        // and setSwipeRefreshLayout again; if every new view added a subscription without dropping
        // the old one, the count would grow by one per round.
        repeat(2) {
            activity.supportFragmentManager.beginTransaction().detach(posts).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(posts).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Unchanged after two recreations: one subscription for the fragment, however often its
        // view is made.
        assertEquals(before, subscribers.size)
    }
}
