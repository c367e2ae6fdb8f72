/*
 * Drives the search dialog in Robolectric against StandIn, with each test starting from a reset
 * StandIn and empty app preferences. A test opens the dialog in a newly built activity and then
 * polls the main looper with waitFor until the wanted text or fragment appears, because network
 * answers arrive from other threads. Shown texts come from walking the dialog window's view tree,
 * so the assertions slice that flat list by position. Recent keywords are kept in AppPreferences
 * under SearchRecent as a JSON list, which the first test seeds directly and the search test
 * checks after a search.
 */
package app.search

import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import app.search.list.SearchSectionAdapter
import app.file.AppPreferences
import app.program.comment.CardListFragment
import app.search.dialog.SearchDialogFragment
import app.search.dialog.SearchResultDialogFragment
import com.dalvovel.dalvovel_suprone_android.dto.search.request.SearchRecordBo
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

/** The search dialog (recent and hot keywords), running a search, and the result tabs, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Started when the test instance is built; setUp only restores its seeded data.
     */
    private val standIn = StandIn.start()

    @Before
    fun setUp() {
        standIn.reset()
        // commit rather than apply, so the SearchRecent list is gone before the dialog reads it.
        AppPreferences.appPrefs.edit().clear().commit()
    }

    @After
    fun tearDown() = standIn.setDown(false)

    private fun open(): SearchDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SearchDialogFragment()
        dialog.show(activity.supportFragmentManager, "search")
        // show only schedules the fragment transaction; the view exists once the looper has run
        // it.
        waitFor("the dialog") { dialog.view != null }
        return dialog
    }

    /**
     * The dialog draws in its own window, so the texts come from that window's decor view, not the
     * activity's. Index 0 is a text before the Recent searches heading, which is why the
     * assertions slice from 1.
     */
    private fun shown(dialog: SearchDialogFragment) = texts(dialog.requireDialog().window!!.decorView)

    @Test
    fun opensWithFiveNewestRecentKeywordsAndTheHotKeywords() {
        // Six records with first fields 6000 down to 1000 and words word6 to word1, in that order;
        // the dialog keeps five, so word1, the record with 1000, is the one left out.
        val stored = (6 downTo 1).map { SearchRecordBo(it * 1000L, "word$it") }
        AppPreferences.appPrefs.edit().putString("SearchRecent", Gson().toJson(stored)).commit()
        val dialog = open()
        // The hot keywords come from a request after the recent ones are shown, so the wait is on
        // their heading.
        waitFor("hot keywords") { shown(dialog).contains("Popular searches") }
        val texts = shown(dialog)
        // Indices 1 to 6: the heading, then the five kept words in their stored order.
        assertEquals(listOf("Recent searches", "word6", "word5", "word4", "word3", "word2"), texts.subList(1, 7))
        assertFalse(texts.contains("word1"))
        // the stand-in's keywords, none searched yet, in seed order
        assertEquals(listOf("Popular searches", "melody", "story"), texts.subList(7, 10))
    }

    @Test
    fun hotKeywordFailureShowsTheErrorMessage() {
        // Taken down before open, so the dialog's first hot keyword request fails.
        standIn.setDown(true)
        val dialog = open()
        waitFor("the error message") { shown(dialog).contains("Network error, please try again later") }
    }

    @Test
    fun searchKeySavesTheKeywordAndOpensTheResultTabs() {
        val dialog = open()
        val field = dialog.viewBinding.searchEditText
        // The field is still empty, so this search key press must add no results fragment.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowIdle()
        // childFragmentManager holds the results dialog once a search runs; empty here means no
        // search started.
        assertTrue("an empty field searches nothing", dialog.childFragmentManager.fragments.isEmpty())

        field.setText("rain")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The results dialog is added as a child of the search dialog after the search key press.
        waitFor("the results dialog") { dialog.childFragmentManager.fragments.isNotEmpty() }
        // The saved list is JSON, so the keyword appears with its quotes.
        assertTrue(AppPreferences.appPrefs.getString("SearchRecent", "")!!.contains("\"rain\""))
        // The recent section updates at once, with the new keyword as its only entry.
        assertEquals(listOf("Recent searches", "rain"), shown(dialog).subList(1, 3))

        val results = dialog.childFragmentManager.fragments[0] as SearchResultDialogFragment
        val binding = results.viewBinding
        assertEquals("rain", binding.searchResultTitleLabel.text.toString())
        val tabs = binding.searchResultTabLayout
        // The tabs are added asynchronously, so their count is polled before their titles are
        // read.
        waitFor("four tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("Posts", "Programmes", "Audios", "Videos"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })

        // each tab lists the matches from its URL; a tab that matches nothing says so
        fun page(i: Int) = results.childFragmentManager.findFragmentByTag("f$i")
        // The titles come from the card list's differ; until the page fragment and its adapter
        // exist they are null and the wait keeps polling.
        waitFor("matching posts") { titles((page(0) as? CardListFragment)?.cardListAdapter?.differ) == listOf("How rainbows bend", "Brief 1: Rain returns to the valley") }
        // The programme tab has no match for rain, so its page shows the empty message instead of
        // a list.
        waitFor("no matching programme") { page(1)?.view?.let { texts(it).contains("No programme") } == true }
        // Tabs 2 and 3 are selected before their pages are checked; page(i) returns null while a
        // page has no fragment yet.
        tabs.getTabAt(2)!!.select()
        waitFor("the matching audio") { titles((page(2) as? CardListFragment)?.cardListAdapter?.differ) == listOf("Rain on a tin roof") }
        tabs.getTabAt(3)!!.select()
        waitFor("the empty videos tab") { page(3)?.view?.let { texts(it).contains("No post") } == true }
    }

    @Test
    fun aTapWhileTheHotKeywordsAreRefreshedIsIgnored() {
        val dialog = open()
        waitFor("hot keywords") { shown(dialog).contains("melody") }
        // Position 1 is the section holding the hot keywords; its ViewHolder carries a nested list
        // of keyword rows.
        val section = dialog.viewBinding.searchSectionRecyclerView.findViewHolderForAdapterPosition(1) as SearchSectionAdapter.ViewHolder
        // the keywords are refreshed, and the row is tapped before the list is laid out again
        dialog.suggestAdapter.searchListAdapter.notifyDataSetChanged()
        // After notifyDataSetChanged the rows have no valid adapter position until the next layout
        // pass, and a click then must leave the field empty.
        section.recyclerView.getChildAt(0).performClick()
        assertEquals("", dialog.viewBinding.searchEditText.text.toString())
        // One looper turn runs the layout pass, after which the same row's click fills the field
        // with melody.
        shadowIdle()
        section.recyclerView.getChildAt(0).performClick()
        assertEquals("melody", dialog.viewBinding.searchEditText.text.toString())
    }

    /**
     * A condition that holds at once, so this gives the main looper exactly one 20 ms turn.
     */
    private fun shadowIdle() = waitFor("idle") { true }
}
