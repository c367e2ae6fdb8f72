/*
 * Drives ReplyActivity under Robolectric against a StandIn server and checks the page's header,
 * paging, posting, editing, swipe-delete, blocking, child-reply sheet, notice dialog, refresh and
 * lifecycle handling. Before every test the server is reset, stored preferences are cleared and a
 * fresh login token is written, so each test starts signed in with the same data. Tests open pages
 * through open, which records each controller so tearDown can destroy it. Network answers arrive
 * off the main thread, so waitFor alternates advancing the main looper with real sleeps until a
 * condition holds. Every test except replyNoticeShowsUntilNeverAgain first calls noticeSeen.
 */
package app.reply

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.chatbox.ReplyView
import app.file.PreferencesDataStoreUtil
import app.file.ReplyNoticeSaver
import app.file.TokenSaver
import app.file.getReplyNotice
import app.file.removeAll
import app.reply.adapter.ReplyAdapter
import app.reply.callback.EditReplyDialogFragment
import app.reply.callback.ReplyChildDialogFragment
import app.reply.callback.ReplySettingDialogFragment
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import stubs.StandIn
import java.time.Duration

/** The reply page against the stand-in: u1 (Avery Stone) is signed in; p1 has 13 replies u1 may see (16 with their child replies), r15 and r10 are u1's own. */
@RunWith(RobolectricTestRunner::class)
class ReplyPageTest {
    /**
     * JUnit builds a new instance of the class for each test method, so StandIn.start() runs once
     * per test; setUp still resets it.
     */
    private val standIn = StandIn.start()
    /**
     * Filled in setUp and reused as the Authorization header when tests post to the server
     * directly with OkHttp.
     */
    private lateinit var token: String
    /**
     * Every controller built by open lands here; tests that build their own controller destroy it
     * themselves.
     */
    private val opened = mutableListOf<ActivityController<ReplyActivity>>()

    @Before
    fun setUp() = runBlocking<Unit> {
        // removeAll runs before the token is written, so whatever it clears cannot take the new
        // token with it.
        standIn.reset()
        removeAll()
        token = standIn.login()
        // TokenSaver is cast to the transform type that DataStore's edit takes, which is why the
        // unchecked-cast warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Closing the pages lets their messages leave the app-wide message queue before the next test. */
    @After
    fun tearDown() {
        // Drives each page through pause, stop and destroy in the order the lifecycle requires.
        opened.forEach { it.pause().stop().destroy() }
        // Five seconds of looper time runs delayed messages posted during destroy now rather than
        // inside the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /**
     * Stores the notice flag as true so open is not interrupted by the notice dialog that
     * replyNoticeShowsUntilNeverAgain expects when the flag is unset.
     */
    private fun noticeSeen() = runBlocking<Unit> {
        @Suppress("UNCHECKED_CAST")
        PreferencesDataStoreUtil.profileStore.edit(ReplyNoticeSaver(true, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Differs from the shared app.program waitFor: it checks cond before idling, fails through
     * fail, and idles 50 ms more once cond holds. The real 20 ms sleeps give the network threads
     * time, since idleFor only moves the looper's clock; the 10,000 ms deadline allows roughly 250
     * to 500 rounds.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
        // Lets layout and follow-up messages posted by the change that satisfied cond run before
        // the test reads any view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * By default opens p1 as a POST and waits for at least one reply row; loaded = false skips
     * that wait for pages expected to fail or to show the notice first.
     */
    private fun open(id: String = "p1", type: String = "POST", loaded: Boolean = true): ReplyActivity {
        val intent = Intent().putExtra("Id", id).putExtra("Type", type)
        // setup carries the activity through create, start and resume; the controller is recorded
        // before get so tearDown reaches it.
        val activity = Robolectric.buildActivity(ReplyActivity::class.java, intent).setup().also { opened += it }.get()
        if (loaded) waitFor("replies of $id") { activity.replyAdapter.itemCount > 0 }
        return activity
    }

    /**
     * The header lives in its own headerAdapter, so ids lists replies only and header is that
     * adapter's single item.
     */
    private fun ReplyActivity.ids() = replyAdapter.differ.currentList.map { it.id }
    private fun ReplyActivity.header() = headerAdapter.differ.currentList[0]

    /** The row of reply id, laid out in the list (position 0 is the header card). */
    private fun row(list: RecyclerView, adapter: ReplyAdapter, id: String, offset: Int = 1): ReplyView {
        // Offset 1 skips the header card at RecyclerView position 0, so r15 at reply index 0 is
        // position 1; an id not in the list gives -1 + 1 = 0, the header's position.
        val position = adapter.differ.currentList.indexOfFirst { it.id == id } + offset
        // The row is scrolled in and the looper idled because findViewHolderForAdapterPosition
        // only finds holders that are laid out.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(position)!!.itemView as ReplyView
    }

    /**
     * Collects the text of every TextView under view depth-first in child order; views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reading from the decor view covers everything in the activity's window, which is how the
     * tests spot messages such as "Reply updated".
     */
    private fun ReplyActivity.onScreen() = texts(window.decorView)

    /**
     * Returns null until the dialog's fragment transaction has run, which is why callers poll it
     * with waitFor.
     */
    private inline fun <reified T : DialogFragment> ReplyActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun opensPostHeaderAndRepliesNewestFirstPaged() {
        noticeSeen()
        val activity = open()
        assertEquals("p1", activity.header().id)
        // 16 counts child replies too, while only 13 top-level replies are listed.
        assertEquals(16, activity.header().replyCount)
        val list = activity.viewBinding.replyRecyclerView
        // Position 0 of the RecyclerView is the header card showing the post.
        assertTrue("Why I play before breakfast" in texts(list.findViewHolderForAdapterPosition(0)!!.itemView))
        // The first page holds 10 of the 13 replies, newest first; the other three arrive with the
        // second page, giving 10 + 3 = 13.
        assertEquals(10, activity.ids().size)
        assertEquals("r15", activity.ids()[0])
        // a row: avatar, name, text and reply count; r6 has one reply
        val r6 = row(list, activity.replyAdapter, "r6")
        assertEquals("Indigo West", r6.viewBinding.replyAuthorNameLabel.text)
        assertEquals("Is there sheet music for this?", r6.viewBinding.replyContentLabel.text)
        assertEquals("1 replies", r6.viewBinding.replyCountLabel.text)
        assertEquals(View.VISIBLE, r6.viewBinding.seeMoreReplyLabel.visibility)
        assertNotNull(r6.viewBinding.replyIcon.drawable)
        // the bottom of the list asks for the next page through `next`
        list.scrollToPosition(activity.replyAdapter.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        waitFor("second page") { activity.ids().size == 13 }
        assertEquals(listOf("r3", "r2", "r1"), activity.ids().takeLast(3))
        // The second page ended at r1, so no further page is asked for.
        assertFalse(activity.hasMore)
        // audio and video posts take their header from their own endpoints
        assertEquals("a1", open("a1", "AUDIO").header().id)
        assertEquals("VIDEO", open("v1", "VIDEO").header().type)
    }

    @Test
    fun postsReplyFirstPrivateWhenLockedAndRefusesEmptyText() {
        noticeSeen()
        val activity = open()
        val bar = activity.viewBinding
        // Sending with an empty field only shows a message.
        bar.sendCommentImg.performClick()
        waitFor("empty-text message") { "Write something first" in activity.onScreen() }
        bar.lockCommentImg.performClick()
        // The lock button's tag records the private state that the next reply is sent with.
        assertEquals(true, bar.lockCommentImg.tag)
        bar.replyEditText.setText("Sending from the test")
        bar.sendCommentImg.performClick()
        // The field is cleared as soon as send is clicked, before the server answers.
        assertEquals("", bar.replyEditText.text.toString())
        waitFor("the new reply") { activity.replyAdapter.differ.currentList[0].content == "Sending from the test" }
        assertTrue(activity.replyAdapter.differ.currentList[0].isPrivate)
        // 16 + 1 = 17, and the new reply is put at the front of the list rather than reloading it,
        // so 10 + 1 = 11 rows.
        assertEquals(17, activity.header().replyCount)
        assertEquals(11, activity.ids().size)
    }

    @Test
    fun editsOwnReplyWithOneRequest() {
        noticeSeen()
        val activity = open()
        val adapter = activity.replyAdapter
        val sent = mutableListOf<String>()
        val edit = adapter.editListener
        // Wraps the existing listener to record each edited id and then delegates, so sent counts
        // calls that reach the real handler.
        adapter.editListener = ReplyAdapter.EditListener { id, bo -> sent += id; edit.onEdit(id, bo) }
        row(activity.viewBinding.replyRecyclerView, adapter, "r15").viewBinding.replyButton.performClick()
        waitFor("reply menu") { activity.dialog<ReplySettingDialogFragment>() != null }
        val menu = activity.dialog<ReplySettingDialogFragment>()!!.viewBinding
        assertEquals(View.VISIBLE, menu.editReplyLabel.visibility)
        assertEquals(View.GONE, menu.addBlockListLabel.visibility)
        menu.editReplyLabel.performClick()
        waitFor("edit dialog") { activity.dialog<EditReplyDialogFragment>() != null }
        val editor = activity.dialog<EditReplyDialogFragment>()!!.viewBinding
        // The editor is prefilled with the reply's text as shown, including the "(private) "
        // prefix of r15.
        assertEquals("(private) Thanks for the shout-out last week.", editor.editReply.text.toString())
        editor.editReply.setText("Edited in the test")
        editor.sendEditImg.performClick()
        // r15 is index 0, so the edited reply keeps its place.
        waitFor("edited row") { adapter.differ.currentList[0].content == "Edited in the test" }
        assertEquals("Edited in the test", row(activity.viewBinding.replyRecyclerView, adapter, "r15").viewBinding.replyContentLabel.text)
        assertEquals(listOf("r15"), sent)
        waitFor("update message") { "Reply updated" in activity.onScreen() }
    }

    @Test
    fun swipesOwnReplyAwayAndRestoresItOnFailure() {
        noticeSeen()
        val activity = open()
        val list = activity.viewBinding.replyRecyclerView
        val adapter = activity.replyAdapter
        // The callback is built on its own and not attached to the list, so onSwiped is called
        // directly.
        val swipe = ReplyDeleteSwipeCallback(adapter)
        // only own replies can be swiped, and never the header
        assertEquals(0, swipe.getMovementFlags(list, list.findViewHolderForAdapterPosition(0)!!))
        val others = list.getChildViewHolder(row(list, adapter, "r12"))
        assertEquals(0, swipe.getMovementFlags(list, others))
        val own = list.getChildViewHolder(row(list, adapter, "r10"))
        // An own reply allows dragging up and down and swiping left.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT),
            swipe.getMovementFlags(list, own))
        // With the server down the delete fails and r10 must still be listed afterwards.
        standIn.setDown(true)
        swipe.onSwiped(own, ItemTouchHelper.LEFT)
        waitFor("failure message") { activity.getString(R.string.toast_internet_error) in activity.onScreen() }
        assertTrue("r10" in activity.ids())
        standIn.setDown(false)
        // The row is looked up again because the holder may have been rebound when r10 was put
        // back.
        swipe.onSwiped(list.getChildViewHolder(row(list, adapter, "r10")), ItemTouchHelper.LEFT)
        waitFor("row removed") { "r10" !in activity.ids() }
        // 16 - 1 = 15.
        assertEquals(15, activity.header().replyCount)
        waitFor("removed message") { "Reply removed" in activity.onScreen() }
    }

    @Test
    fun blocksTheAuthorOfAReply() {
        noticeSeen()
        val activity = open()
        row(activity.viewBinding.replyRecyclerView, activity.replyAdapter, "r8").viewBinding.replyButton.performClick()
        waitFor("reply menu") { activity.dialog<ReplySettingDialogFragment>() != null }
        val menu = activity.dialog<ReplySettingDialogFragment>()!!.viewBinding
        assertEquals(View.GONE, menu.editReplyLabel.visibility)
        // The confirmation is a plain AlertDialog, reached through ShadowAlertDialog's latest
        // dialog.
        menu.addBlockListLabel.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Block Harper Lane?", confirm.findViewById<TextView>(R.id.addUserToBlockListTitleLabel)!!.text)
        confirm.findViewById<TextView>(R.id.confirmLabel)!!.performClick()
        // Every reply by u8 disappears at once, not only r8; the rest keep their order.
        waitFor("Harper Lane's replies gone") { activity.replyAdapter.differ.currentList.none { it.author?.id == "u8" } }
        assertEquals(listOf("r15", "r12", "r11", "r10", "r9", "r7", "r6", "r4"), activity.ids())
    }

    @Test
    fun childRepliesSheetListsAndPostsChildReplies() {
        noticeSeen()
        val activity = open()
        val parentRow = row(activity.viewBinding.replyRecyclerView, activity.replyAdapter, "r6")
        parentRow.viewBinding.replyCountLabel.performClick()
        waitFor("child sheet") { activity.dialog<ReplyChildDialogFragment>() != null }
        val sheet = activity.dialog<ReplyChildDialogFragment>()!!
        waitFor("child replies") { sheet.childReplyAdapter.itemCount == 1 }
        // The sheet's own replyAdapter holds the parent reply, and childReplyAdapter its children.
        assertEquals("r6", sheet.replyAdapter.differ.currentList[0].id)
        assertEquals(listOf("r19"), sheet.childReplyAdapter.differ.currentList.map { it.id })
        sheet.viewBinding.replyEditText.setText("A child reply")
        sheet.viewBinding.sendCommentImg.performClick()
        waitFor("new child reply") { sheet.childReplyAdapter.differ.currentList[0].content == "A child reply" }
        // The parent's count goes from 1 to 2 inside the sheet, and the next line checks the
        // activity's row picks it up too.
        assertEquals(2, sheet.replyAdapter.differ.currentList[0].replyCount)
        waitFor("parent row count") { parentRow.viewBinding.replyCountLabel.text == "2 replies" }
    }

    @Test
    fun replyNoticeShowsUntilNeverAgain() {
        // Not waiting for rows, since the notice dialog shows as the page opens.
        val activity = open(loaded = false)
        val notice = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(notice.isShowing)
        notice.findViewById<TextView>(R.id.neverNoticeLabel)!!.performClick()
        assertFalse(notice.isShowing)
        // The flag is written asynchronously, so the stored value is polled.
        waitFor("notice flag stored") { runBlocking { getReplyNotice() } }
        // Resetting the shadow makes the next check see only dialogs shown by the second open.
        ShadowAlertDialog.reset()
        open(loaded = false)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun pullToRefreshReloadsHeaderAndFirstPage() {
        noticeSeen()
        val activity = open()
        // The reply is posted behind the page's back with the test's token, so only a refresh can
        // show it.
        val body = """{"content":"Posted elsewhere","isPrivate":false}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url("https://service.example/api/v2/me/comment/post/p1")
            .header("Authorization", token).post(body).build()).execute().close()
        // Sets the spinner as a swipe gesture would, then calls the refresh listener directly.
        activity.viewBinding.refreshSwipe.isRefreshing = true
        app.reply.callback.ReplyRefreshListener(activity, activity.viewBinding.refreshSwipe).onRefresh()
        waitFor("reloaded page") { activity.replyAdapter.differ.currentList.firstOrNull()?.content == "Posted elsewhere" }
        waitFor("reloaded header") { activity.header().replyCount == 17 }
        // Refresh replaces the list with the first page again, 10 rows rather than 11.
        assertEquals(10, activity.ids().size)
    }

    @Test
    fun closesOnAppEventAndShowsErrorWhenServiceIsDown() {
        noticeSeen()
        // The server is down before open so the first load fails; no rows come, hence loaded =
        // false.
        standIn.setDown(true)
        val activity = open(loaded = false)
        waitFor("error message") { activity.getString(R.string.toast_internet_error) in activity.onScreen() }
        standIn.setDown(false)
        // send suspends on the channel, so it runs inside runBlocking.
        runBlocking { ReplyEvents.closeEvents.send(true) }
        waitFor("page closed") { activity.isFinishing }
    }

    @Test
    fun leavingBeforeThePageResumesClosesCleanly() {
        noticeSeen()
        val intent = Intent().putExtra("Id", "p1").putExtra("Type", "POST")
        // Stops and destroys the page without ever resuming it; the test passes when no exception
        // is thrown.
        Robolectric.buildActivity(ReplyActivity::class.java, intent).create().start().stop().destroy()
    }

    @Test
    fun resumingAgainKeepsOnePairOfObserversUntilDestroyed() {
        noticeSeen()
        val controller = Robolectric.buildActivity(ReplyActivity::class.java, Intent().putExtra("Id", "p1").putExtra("Type", "POST")).setup()
        val activity = controller.get()
        waitFor("replies") { activity.replyAdapter.itemCount > 0 }
        // Three pause/resume rounds must not add observers each time.
        repeat(3) { controller.pause().resume() }
        shadowOf(Looper.getMainLooper()).idle()
        val job = activity.coroutineContext[Job]!!
        // Exactly two active children of the activity's Job remain after the repeated resumes.
        assertEquals(2, job.children.count { it.isActive })
        controller.pause().stop().destroy()
        // Destroy cancels both observers without any idling.
        assertEquals(0, job.children.count { it.isActive })
    }

    @Test
    fun bottomOfListAsksForTheNextPageOnceAndAgainAfterAFailure() {
        noticeSeen()
        val activity = open()
        val list = activity.viewBinding.replyRecyclerView
        list.scrollToPosition(activity.replyAdapter.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        standIn.setDown(true)
        // A dragging state change also asks for the next page, and that request fails with the
        // server down.
        activity.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        // further state changes before the answer ask for nothing
        assertFalse(activity.hasMore)
        waitFor("failure message") { activity.getString(R.string.toast_internet_error) in activity.onScreen() }
        standIn.setDown(false)
        // After the failure a new state change asks again and now loads 10 + 3 = 13.
        activity.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        waitFor("second page") { activity.ids().size == 13 }
    }

    @Test
    fun childSheetAsksForTheNextPageOnce() {
        noticeSeen()
        val body = """{"content":"More","isPrivate":false}""".toRequestBody("application/json".toMediaType())
        // Ten extra children on r6 plus r19 make 11, so a page of 10 leaves one for the next page.
        repeat(10) {
            OkHttpClient().newCall(Request.Builder().url("https://service.example/api/v2/me/comment/comment/r6")
                .header("Authorization", token).post(body).build()).execute().close()
        }
        val activity = open()
        row(activity.viewBinding.replyRecyclerView, activity.replyAdapter, "r6").viewBinding.replyCountLabel.performClick()
        waitFor("child sheet") { activity.dialog<ReplyChildDialogFragment>() != null }
        val sheet = activity.dialog<ReplyChildDialogFragment>()!!
        waitFor("child replies") { sheet.childReplyAdapter.itemCount == 10 }
        val list = sheet.viewBinding.replyChildRecyclerView
        list.scrollToPosition(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // smoothScrollBy produces real scroll-state changes, unlike scrollToPosition.
        list.smoothScrollBy(0, 50)
        // the drag's later state changes ask for nothing more
        assertFalse(sheet.hasNext)
        // 10 + 1 = 11 after the single request for the next page.
        waitFor("next page") { sheet.childReplyAdapter.itemCount == 11 }
    }

    @Test
    fun childRepliesOpenFromAThemedContext() {
        noticeSeen()
        val activity = open()
        // The view's context is a ContextThemeWrapper around the activity, not the activity
        // itself, yet the click must still open the sheet in the activity.
        val view = ReplyView(ContextThemeWrapper(activity, R.style.DayTheme), null, 2)
        view.bindData(activity.replyAdapter.differ.currentList.first { it.id == "r6" })
        view.childReplyClickListener.onClick(view)
        waitFor("child sheet") { activity.dialog<ReplyChildDialogFragment>() != null }
    }

    @Test
    fun rowObservesOnlyWhileAttached() {
        noticeSeen()
        val activity = open()
        val view = ReplyView(activity, null, 2)
        // Counts active child jobs of the view's coroutine context, one per running observer.
        fun running() = view.coroutineContext[Job]!!.children.count { it.isActive }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        content.addView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // One observer runs once the view is attached and the looper has run.
        assertEquals(1, running())
        content.removeView(view)
        // Removing the view cancels the observer at once, without idling the looper.
        assertEquals(0, running())
        content.addView(view)
        // Re-attaching starts the observer again, also without idling.
        assertEquals(1, running())
    }
}
