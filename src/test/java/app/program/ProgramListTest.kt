/*
 * Hosts ProgramListFragment and CardListFragment in activities and checks, after StandIn is reset
 * before each test, what the lists show for a given "ApiUrl". A query such as show=1 asks for one
 * item per page, so the first page holds one programme and a scroll to the bottom asks for the
 * next. Titles are read from the adapter's differ list and compared with laid-out rows, and
 * refresh is triggered by calling the SwipeRefreshLayout listener through reflection. The card
 * tests check that a new favourite shows after a refresh and that a recreated activity brings its
 * list back.
 */
package app.program

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.file.removeAll
import app.home.adapter.CardListAdapter
import app.home.diff.DiffCallback
import app.program.comment.CardListFragment
import app.program.comment.ProgramListFragment
import com.dalvovel.dalvovel_suprone_android.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.StandIn

/** The programme lists the search and favourites pages show, given an "ApiUrl". */
@RunWith(RobolectricTestRunner::class)
class ProgramListTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = runBlocking {
        standIn.reset()
        removeAll()
    }

    /**
     * Reads titles from the adapter's current differ list, which can run ahead of the laid-out
     * rows while a diff is applied.
     */
    private fun ProgramListFragment.titles() = adapter.differ.currentList.map { it.title }

    @Test
    fun programmesListRefreshAndPage() {
        val fragment = ProgramListFragment()
        fragment.arguments = Bundle().apply {
            putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u1&show=1")
        }
        val activity = host(fragment)
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        // Both the data and the one laid-out row are awaited, so the row's label can be compared
        // with the first title.
        waitFor("first page") { fragment.titles().size == 1 && list.childCount == 1 }
        val first = fragment.titles()
        assertEquals(first, listOf(list.getChildAt(0).findViewById<TextView>(R.id.stanNameLabel)!!.text.toString()))

        // at the bottom of the list a scroll asks for the next page
        list.smoothScrollBy(0, 10)
        // With show=1, a second title means the second page has arrived; waiting for an idle
        // scroll state lets the scroll's end be handled first.
        waitFor("second page") { fragment.titles().size == 2 && list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        settle() // the scroll's end at the bottom may ask for the same page again
        // Compared as sets so the check does not depend on the order in which the two programmes
        // arrived.
        assertEquals(setOf("Pocket Science", "Morning Melodies"), fragment.titles().toSet())

        // pull to refresh starts again from the first page
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshSwipe)!!
        // mListener is SwipeRefreshLayout's private field for the refresh listener; calling
        // onRefresh directly does what a pull would, without a gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // A refresh drops the second page, so the list is back to the first single title.
        waitFor("reloaded") { fragment.titles() == first }
    }

    @Test
    fun tapOnAProgrammeRowWithoutPositionDoesNothing() {
        val fragment = ProgramListFragment()
        fragment.arguments = Bundle().apply { putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u1&show=1") }
        val activity = host(fragment)
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        waitFor("first page") { list.childCount == 1 }
        // a row the list is removing or replacing has no adapter position
        fragment.adapter.onCreateViewHolder(list, 0).itemView.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyListSaysNoProgramme() {
        val fragment = ProgramListFragment()
        // The list for viewer u2 comes back empty, so the empty label is expected.
        fragment.arguments = Bundle().apply { putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u2") }
        val label = host(fragment).findViewById<TextView>(R.id.noResultLabel)!!
        waitFor("empty label") { label.visibility == android.view.View.VISIBLE }
        assertEquals("No programme", label.text.toString())
    }

    @Test
    fun postCardsListAndRefresh() {
        signIn(standIn)
        val adapter = CardListAdapter(DiffCallback(), false, false, false, false, 28)
        // newInstance takes the list's URL and the adapter it fills; the test keeps that adapter
        // to watch its itemCount.
        val activity = host(CardListFragment.newInstance("https://service.example/api/v2/fav/posts?viewer=u1", adapter))
        waitFor("cards") { adapter.itemCount == 1 }
        // Only p4 is listed before p1 is favoured below.
        assertEquals("p4", adapter.differ.currentList[0].id)
        // favoured meanwhile elsewhere: a refresh shows it
        OkHttpClient().newCall(Request.Builder().url("https://service.example/api/v2/me/fav/post/p1")
            .header("Authorization", standIn.login()).post(ByteArray(0).toRequestBody()).build()).execute().close()
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshSwipe)!!
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // The refresh fetches again and now finds p4 and the newly favoured p1.
        waitFor("reloaded") { adapter.itemCount == 2 }
    }

    @Test
    fun postCardsComeBackAfterRecreation() {
        signIn(standIn)
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CardListFragment.newInstance(
            "https://service.example/api/v2/fav/posts?viewer=u1", CardListAdapter(DiffCallback(), true))).commitNow()
        // rotation: the system makes the list again
        page.recreate()
        // After recreate, the fragment manager restores the CardListFragment itself; the test
        // finds that restored instance and waits for it to load its one card again.
        val fragment = page.get().supportFragmentManager.fragments.filterIsInstance<CardListFragment>().single()
        waitFor("cards") { fragment.cardListAdapter.itemCount == 1 }
    }
}
