package app.favorites

import app.favorites.tabs.FavoritesFragment
import app.search.bookmark
import app.search.host
import app.search.signIn
import app.search.texts
import app.search.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

/** The Favorites tab: favourite posts and programmes of the signed-in user, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = standIn.reset()

    @Test
    fun listsBookmarksInTwoTabsAndFollowsChangesOnTheNextLoad() {
        val token = signIn(standIn)
        var fragment = host(FavoritesFragment())
        val tabs = fragment.viewBinding.tabLayout
        waitFor("two tabs") { tabs.tabCount == 2 }
        assertEquals(listOf("Posts", "Programmes"), (0 until 2).flatMap { texts(tabs.getTabAt(it)!!.customView!!) })
        // u1's favourites: post p4, programmes c1 and c3
        waitFor("the favourites") {
            texts(fragment.viewBinding.viewPager).containsAll(listOf("How rainbows bend", "Morning Melodies", "Pocket Science"))
        }

        bookmark(token, "campaign", "c3", false)
        bookmark(token, "campaign", "c2", true)
        fragment = host(FavoritesFragment())
        waitFor("the changed favourites") {
            texts(fragment.viewBinding.viewPager).containsAll(listOf("How rainbows bend", "Morning Melodies", "Tales by Lamplight"))
        }
        assertFalse(texts(fragment.viewBinding.viewPager).contains("Pocket Science"))
    }
}
