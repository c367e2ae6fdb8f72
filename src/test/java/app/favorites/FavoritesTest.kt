/*
 * Hosts FavoritesFragment after signing in, waits for its two tabs and reads the titles shown by
 * the child fragments tagged f0 and f1, a CardListFragment and a ProgramListFragment. Bookmarks
 * changed through bookmark are checked in a newly hosted fragment, not in the one already shown.
 * With stored data removed, the fragment must show the network error message and add no tabs.
 */
package app.favorites

import app.favorites.tabs.FavoritesFragment
import app.program.comment.CardListFragment
import app.program.comment.ProgramListFragment
import app.search.bookmark
import app.search.host
import app.search.signIn
import app.search.texts
import app.search.titles
import app.file.removeAll
import kotlinx.coroutines.runBlocking
import app.search.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

/** The Favorites tab: favourite posts and programmes of the signed-in user, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * Created once for each test instance; setUp resets it before every test.
     */
    private val standIn = StandIn.start()

    @Before
    fun setUp() = standIn.reset()

    /** The titles on the two pages: favourite posts, favourite programmes. */
    private fun lists(fragment: FavoritesFragment) = listOf(
        titles((fragment.childFragmentManager.findFragmentByTag("f0") as? CardListFragment)?.cardListAdapter?.differ),
        titles((fragment.childFragmentManager.findFragmentByTag("f1") as? ProgramListFragment)?.adapter?.differ))

    @Test
    fun listsBookmarksInTwoTabsAndFollowsChangesOnTheNextLoad() {
        val token = signIn(standIn)
        var fragment = host(FavoritesFragment())
        val tabs = fragment.viewBinding.tabLayout
        // Tabs are added after the data arrives, so the test polls instead of checking right away.
        waitFor("two tabs") { tabs.tabCount == 2 }
        assertEquals(listOf("Posts", "Programmes"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // u1's favourites: post p4, programmes c1 and c3 (last added first)
        waitFor("the favourites") { lists(fragment) == listOf(listOf("How rainbows bend"), listOf("Pocket Science", "Morning Melodies")) }

        // Removes programme c3 from the token's bookmarks and adds c2; a new fragment is then
        // hosted, so the test checks the next load rather than a live update.
        bookmark(token, "campaign", "c3", false)
        bookmark(token, "campaign", "c2", true)
        fragment = host(FavoritesFragment())
        waitFor("the changed favourites") { lists(fragment) == listOf(listOf("How rainbows bend"), listOf("Tales by Lamplight", "Morning Melodies")) }
    }

    @Test
    fun signedOutShowsTheErrorMessage() {
        // removeAll clears stored data before hosting, so the fragment loads in the signed-out
        // state the test name describes.
        runBlocking { removeAll() }
        val fragment = host(FavoritesFragment())
        waitFor("the error message") { texts(fragment.requireActivity().window.decorView).contains("Network error, please try again later") }
        // No tabs are added when the load fails.
        assertEquals(0, fragment.viewBinding.tabLayout.tabCount)
    }
}
