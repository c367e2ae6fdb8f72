package app.program

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.file.removeAll
import app.home.adapter.CardListAdapter
import app.home.diff2.DiffCallback
import app.program.comment.CardListFragment
import app.program.comment.ProgramListFragment
import com.dalvovel.dalvovel_suprone_android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.stanNameLabel)!!.text.toString()
    }

    @Test
    fun programmesListRefreshAndPage() {
        val fragment = ProgramListFragment()
        fragment.arguments = Bundle().apply {
            putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u1&show=1")
        }
        val activity = host(fragment)
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        waitFor("first page") { list.childCount == 1 }
        assertEquals(listOf("Pocket Science"), names(list))

        // at the bottom of the list a scroll asks for the next page
        list.smoothScrollBy(0, 10)
        waitFor("second page") { list.childCount == 2 }
        assertEquals(listOf("Pocket Science", "Morning Melodies"), names(list))

        // pull to refresh starts again from the first page
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshSwipe)!!
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor("reloaded") { list.childCount == 1 }
        assertEquals(listOf("Pocket Science"), names(list))
    }

    @Test
    fun emptyListSaysNoProgramme() {
        val fragment = ProgramListFragment()
        fragment.arguments = Bundle().apply { putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u2") }
        val label = host(fragment).findViewById<TextView>(R.id.noResultLabel)!!
        waitFor("empty label") { label.visibility == android.view.View.VISIBLE }
        assertEquals("No programme", label.text.toString())
    }

    @Test
    fun postCardsListAndRefresh() {
        val adapter = CardListAdapter(DiffCallback(), false, false, false, false, 28)
        val activity = host(CardListFragment.newInstance("https://service.example/api/v2/campaign/c4/posts?show=5", adapter))
        waitFor("cards") { adapter.itemCount == 5 }
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshSwipe)!!
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        assertEquals(0, adapter.itemCount)
        waitFor("reloaded") { adapter.itemCount == 5 }
    }
}
