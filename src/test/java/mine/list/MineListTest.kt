package mine.list

import app.search.bookmark
import app.search.host
import app.search.signIn
import app.search.texts
import app.search.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

/** The Mine tab: the user's feed (posts of bookmarked programmes), paged by next, reloaded by refresh. */
@RunWith(RobolectricTestRunner::class)
class MineListTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = standIn.reset()

    @After
    fun tearDown() = standIn.setDown(false)

    @Test
    fun feedPagesThroughNextAndRefreshReloads() {
        val token = signIn(standIn)
        // c1 and c3 (9 posts) plus c4 (13 posts): two pages of 20
        bookmark(token, "campaign", "c4", true)
        val fragment = host(MineListFragment())
        waitFor("the first page") { fragment.adapter.itemCount == 20 }
        val first = fragment.adapter.differ.currentList[0].title
        waitFor("the first card") { texts(fragment.binding.listRecyclerView).contains(first) }

        fragment.loadNextPage(fragment.nextPage!!)
        // The second page adds the remaining 2 (9 + 13 = 22), and no further page is offered.
        waitFor("the second page") { fragment.adapter.itemCount == 22 }
        assertNull(fragment.nextPage)

        bookmark(token, "campaign", "c4", false)
        fragment.refreshCampaigns(null)
        // After c4 is unbookmarked, refreshing replaces the list with c1 and c3's 9 posts.
        waitFor("the reloaded feed") { fragment.adapter.itemCount == 9 }
        assertTrue(fragment.adapter.differ.currentList.none { it.title.startsWith("Brief") })
        assertEquals(false, fragment.binding.refreshSwipe.isRefreshing)
    }

    @Test
    fun failureShowsTheErrorMessageAndStopsTheSpinner() {
        signIn(standIn)
        // Taken down before the fragment is hosted, so its very first load fails.
        standIn.setDown(true)
        val fragment = host(MineListFragment())
        waitFor("the error message") { texts(fragment.requireActivity().window.decorView).contains("Network error, please try again later") }
        assertEquals(0, fragment.adapter.itemCount)
        assertEquals(false, fragment.binding.refreshSwipe.isRefreshing)
    }
}
