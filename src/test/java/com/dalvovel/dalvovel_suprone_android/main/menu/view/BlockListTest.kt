/*
 * Runs BlockListActivity against StandIn with the seeded user signed in, blocking other users
 * beforehand through callStandIn as another client would. Rows are read from the list's attached
 * children as name and button label, so only rows on screen count. dragUp sends a real touch
 * sequence that fetches the next page, and one test counts LiveData emissions to check that a
 * single drag asks only once. waitUntil polls the main looper while the requests run.
 */
package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.feed.RefreshListener
import com.dalvovel.dalvovel_suprone_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

/** The block list: GET /api/v2/me/blacklist (5 a page), paging, refresh, unblock and block again. */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    private val standIn = StandIn.start()
    private lateinit var token: String

    @Before
    fun setUp() {
        standIn.reset()
        // Signing in empties the stored login first, then stores the token and the profile, as the
        // login screen does.
        token = signIn(standIn)
    }

    @After
    fun tearDown() = standIn.setDown(false)

    /** "name: button label" of each row on screen. */
    private fun rows(activity: BlockListActivity) = activity.binding.blockListRecyclerView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.blockedUserNameLabel)!!.text.toString() + ": " +
                it.findViewById<Button>(R.id.blockOrUnBlockBtn)!!.text
        }
    }

    /**
     * row is a child index on screen, not an adapter position.
     */
    private fun button(activity: BlockListActivity, row: Int) =
        activity.binding.blockListRecyclerView.getChildAt(row).findViewById<Button>(R.id.blockOrUnBlockBtn)!!

    /** A drag up at the end of the list, as a finger does it. */
    private fun dragUp(list: RecyclerView) {
        // Every event starts from the middle of the list and shares one down time.
        val (x, y, time) = Triple(list.width / 2f, list.height / 2f, SystemClock.uptimeMillis())
        // DOWN, then MOVE and UP 200 ms later and 200 px higher: a finger pushing the content up,
        // toward the end of the list.
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 200, MotionEvent.ACTION_UP to 200))
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + dy, action, x, y - dy, 0))
    }

    @Test
    fun listsPagesAndTogglesEachRow() {
        // With the seed's blocked u7 this makes six blocked users: five fill the first page, and
        // the sixth comes with the second page.
        for (user in listOf("u2", "u3", "u4", "u5", "u6")) callStandIn(token, "POST", "/api/v2/me/blacklist/$user")
        val activity = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        waitUntil("the first page") { rows(activity).size == 5 }
        // Every listed user is blocked, so every button offers Unblock.
        assertTrue(rows(activity).all { it.endsWith(": Unblock") })

        // a drag at the end of the list fetches the next page from the answer's next URL
        dragUp(activity.binding.blockListRecyclerView)
        waitUntil("the second page") { rows(activity).size == 6 }

        button(activity, 0).performClick()
        // Toggling does not drop the row; only its button label changes, each time after a
        // request.
        waitUntil("unblocked") { rows(activity)[0].endsWith(": Block") }
        button(activity, 0).performClick()
        waitUntil("blocked again") { rows(activity)[0].endsWith(": Unblock") }
        // Every adapter item is on screen, so the toggles neither added nor removed rows.
        assertEquals(rows(activity).size, activity.binding.blockListRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun oneDragAtTheEndAsksForTheNextPageOnce() {
        for (user in listOf("u2", "u3", "u4", "u5", "u6")) callStandIn(token, "POST", "/api/v2/me/blacklist/$user")
        val activity = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        waitUntil("the first page") { rows(activity).size == 5 }
        var pages = 0
        // observeForever can deliver the current value at once; resetting to 0 counts only later
        // answers.
        BlockListActivity.getApiViewModel(activity).blockListResult.observeForever(Observer { pages++ })
        pages = 0
        // the drag goes through several scroll states while the request is on its way
        dragUp(activity.binding.blockListRecyclerView)
        waitUntil("the second page") { rows(activity).size == 6 }
        // Half a second of real time, then one looper turn, so any duplicate answer would have
        // arrived and been counted.
        Thread.sleep(500)
        waitUntil("late answers") { true }
        assertEquals(1, pages)
    }

    @Test
    fun refreshReloadsUntilTheListIsEmpty() {
        val activity = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        // The seed blocks one user, u7, so the first load shows one row.
        waitUntil("the seed's blocked user") { rows(activity).size == 1 }
        // u7 is unblocked outside the app, so the refresh has to fetch an empty list.
        callStandIn(token, "DELETE", "/api/v2/me/blacklist/u7")
        RefreshListener(activity, activity.binding.refreshLayout).onRefresh()
        waitUntil("the empty list") { rows(activity).isEmpty() }
        // The screen stays with its Block list title when no row is left.
        assertTrue(texts(activity).contains("Block list"))
    }

    @Test
    fun failureShowsTheErrorMessage() {
        // Taken down before the activity is built, so its first load fails.
        standIn.setDown(true)
        val activity = Robolectric.buildActivity(BlockListActivity::class.java).setup().get()
        val error = activity.getString(R.string.toast_internet_error)
        waitUntil("the error message") { texts(activity).contains(error) }
        // A failed load shows no rows, only the error.
        assertTrue(rows(activity).isEmpty())
    }
}
