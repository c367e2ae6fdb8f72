package app.program

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.file.removeAll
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

    private fun ProgramListFragment.titles() = adapter.differ.currentList.map { it.title }

    @Test
    fun programmesListRefreshAndPage() {
        val fragment = ProgramListFragment()
        fragment.arguments = Bundle().apply {
            putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u1&show=1")
        }
        val activity = host(fragment)
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        waitFor("first page") { fragment.titles().size == 1 && list.childCount == 1 }
        val first = fragment.titles()
        assertEquals(first, listOf(list.getChildAt(0).findViewById<TextView>(R.id.stanNameLabel)!!.text.toString()))

        // at the bottom of the list a scroll asks for the next page
        list.smoothScrollBy(0, 10)
        waitFor("second page") { fragment.titles().size == 2 }
        assertEquals(setOf("Pocket Science", "Morning Melodies"), fragment.titles().toSet())

        // pull to refresh starts again from the first page
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshSwipe)!!
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor("reloaded") { fragment.titles() == first }
    }

    @Test
    fun emptyListSaysNoProgramme() {
        val fragment = ProgramListFragment()
        fragment.arguments = Bundle().apply { putString("ApiUrl", "https://service.example/api/v2/fav/campaigns?viewer=u2") }
        val label = host(fragment).findViewById<TextView>(R.id.noResultLabel)!!
        waitFor("empty label") { label.visibility == android.view.View.VISIBLE }
        assertEquals("No programme", label.text.toString())
    }
}
