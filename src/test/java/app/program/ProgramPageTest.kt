/*
 * Opens TallaZaActivity for a programme id and checks its header, its five pager tabs and the
 * pages inside them, signed in after StandIn is reset. open() waits for the five tabs because they
 * appear only after the programme loads, and tab() moves the ViewPager2 and returns the page view
 * from its inner RecyclerView. Rows, snackbar text, web view settings, started intents and
 * MotionLayout frames are read through Robolectric shadows and plain view lookups.
 * StandIn.markPaid and events sent on PreferenceFlows and PlayerStateHolder drive the page through
 * access changes and player states.
 */
package app.program

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deeplink.PreferenceFlows
import app.file.removeAll
import app.home.adapter.CardListAdapter
import app.player.media.PlayerStateHolder
import app.program.comment.CommentFragment
import app.program.comment.CommentPageFragment
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.StandIn

/** The programme page (TallaZaActivity) against the stand-in, signed in as the seed user u1. */
@RunWith(RobolectricTestRunner::class)
class ProgramPageTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = runBlocking {
        standIn.reset()
        removeAll()
        // signIn runs after removeAll(), so clearing the stores cannot undo it.
        signIn(standIn)
    }

    private fun open(id: String): TallaZaActivity {
        // The programme id goes in the "CampaignId" extra.
        val intent = Intent().putExtra("CampaignId", id)
        val activity = Robolectric.buildActivity(TallaZaActivity::class.java, intent).setup().get()
        // Five tabs mean the programme has loaded and its pager is built.
        waitFor("the programme") { activity.viewBinding.tabLayout.tabCount == 5 }
        return activity
    }

    private fun TallaZaActivity.tab(position: Int): View {
        // Without smooth scrolling the page is placed directly; ViewPager2's first child is its
        // inner RecyclerView, whose holder at that position carries the page.
        viewBinding.tallaZaViewPager.setCurrentItem(position, false)
        val pager = viewBinding.tallaZaViewPager.getChildAt(0) as RecyclerView
        // The holder exists only once the pager has laid the page out.
        waitFor("tab $position") { pager.findViewHolderForAdapterPosition(position) != null }
        return pager.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.list() = findViewById<RecyclerView>(R.id.listRecyclerView)!!
    /**
     * A row without the label reads as the text "null", since toString is called on a null value.
     */
    private fun RecyclerView.titles(id: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)?.text.toString() }

    /**
     * Searches depth first for the TextView with Material's snackbar_text id and returns its text,
     * or null when no snackbar is in the tree.
     */
    private fun View.snackbar(): String? = (this as? TextView)?.takeIf { id == com.google.android.material.R.id.snackbar_text }?.text?.toString()
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).snackbar() } }

    @Test
    fun opensTheProgrammeWithItsHeaderAndFiveTabs() {
        val page = open("c1").viewBinding
        assertEquals("Morning Melodies", page.tallaZaTitle.text.toString())
        assertEquals("Morning Melodies", page.titleLabel.text.toString())
        assertEquals("Music ", page.tallaZaCategory.text.toString())
        // u1 keeps c1 among the favourites
        assertEquals(R.drawable.bookmark_on, shadowOf(page.tallaZaBookMarkView.binding.icon.drawable).createdFromResId)
        assertEquals(listOf("Posts", "Audios", "Videos", "Description", "Comments"),
            (0 until 5).map { page.tabLayout.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun postAndAudioTabsListPinnedFirstAndPageOnScroll() {
        val c1 = open("c1")
        val posts = c1.tab(0).list()
        waitFor("posts") { posts.adapter!!.itemCount == 5 }
        // p2 heads the list as the pinned post, ahead of the rest.
        assertEquals("p2", (posts.adapter as CardListAdapter).differ.currentList[0].id)
        val audios = c1.tab(1).list()
        waitFor("audios") { audios.adapter!!.itemCount == 2 }
        assertTrue(audios.titles(R.id.sliderAudioListTitleLabel).all { it.isNotEmpty() })

        val c4 = open("c4")
        val many = c4.tab(0).list()
        // c4's posts arrive ten per page; scrolling to the last row and one pixel past the bottom
        // asks for the next page, and 13 items mean that page held 3.
        waitFor("first page") { many.adapter!!.itemCount == 10 }
        many.scrollToPosition(9)
        waitFor("at the bottom") { !many.canScrollVertically(1) }
        many.smoothScrollBy(0, 1)
        waitFor("second page") { many.adapter!!.itemCount == 13 }
        val videos = c4.tab(2)
        // c4's Videos tab has nothing to show and says so.
        waitFor("no post") { videos.findViewById<View>(R.id.noResultLabel)!!.visibility == View.VISIBLE }
        assertEquals("No post", videos.findViewById<TextView>(R.id.noResultLabel)!!.text.toString())
    }

    @Test
    fun descriptionShowsTheHtmlAndOpensLinksOutside() {
        val activity = open("c1")
        val web = activity.tab(3).findViewById<CustomWebView>(R.id.webView)!!
        // The description HTML goes through loadDataWithBaseURL, which the shadow records.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("About Morning Melodies"))
        // A link in the description is handed to another app as an ACTION_VIEW intent with the
        // same URL.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.org/more")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/more", started.dataString)
    }

    @Test
    fun descriptionLoadsNoPlainHttpIntoItsSecurePage() {
        val web = open("c1").tab(3).findViewById<CustomWebView>(R.id.webView)!!
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    @Test
    fun descriptionLinkThatNoAppOpensDoesNothing() {
        val activity = open("c1")
        val web = activity.tab(3).findViewById<CustomWebView>(R.id.webView)!!
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // matches an intent; the client must still report the URL as handled without crashing.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nothing-opens:this"))
    }

    @Test
    fun tapOnAnAudioRowWithoutPositionDoesNothing() {
        val activity = open("c1")
        val audios = activity.tab(1).list()
        waitFor("audios") { audios.adapter!!.itemCount == 2 }
        // a row the list is removing or replacing has no adapter position
        audios.adapter!!.onCreateViewHolder(audios, 0).itemView.performClick()
        // A holder that was created but never bound has no adapter position, so its click must
        // start nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun commentsOpenWithoutARating() {
        val fragment = CommentFragment().apply { arguments = Bundle().apply { putString("CampaignId", "c1") } }
        host(fragment)
        // A comment page that has just opened has an empty rating list.
        assertTrue(fragment.writeCommentAdapter.ratings.isEmpty())
    }

    @Test
    fun pageComesBackAfterRecreationWithTheCommentDialogOpen() {
        // c6 is marked paid so the backer's comment dialog can open.
        standIn.markPaid("c6")
        val page = Robolectric.buildActivity(TallaZaActivity::class.java, Intent().putExtra("CampaignId", "c6")).setup()
        fun shown() = page.get().also { a -> waitFor("the programme") { a.viewBinding.tabLayout.tabCount == 5 } }
        // Shows the audios tab so that its page exists before the first recreate.
        shown().tab(1)
        // rotation: the posts and audios pages are made again by the system
        page.recreate()
        // page.get() returns the rebuilt activity after recreate, so shown() is called again to
        // wait for its tabs.
        val audios = shown().tab(1).list()
        waitFor("audios") { audios.adapter!!.itemCount > 0 }
        val list = shown().tab(4).findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        // The comment list starts with one row, the summary holding the write button.
        waitFor("summary") { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.writeCommentBtn)!!.performClick()
        // The dialog is a child of the CommentFragment found among the activity's fragments.
        waitFor("dialog") { page.get().supportFragmentManager.fragments.filterIsInstance<CommentFragment>()
            .any { f -> f.childFragmentManager.fragments.any { it is CommentPageFragment } } }
        // and again with the description page and the comment dialog open
        page.recreate()
        // The test passes if the activity comes back with its five tabs after this second
        // recreate.
        shown()
    }

    @Test
    fun commentsTabShowsTheSummaryAndTheComments() {
        val list = open("c1").tab(4).findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        // Four items: the summary row and three comments.
        waitFor("comments") { list.adapter!!.itemCount == 4 }
        val summary = list.getChildAt(0)
        assertEquals("3 comments", summary.findViewById<TextView>(R.id.commentCountLabel)!!.text.toString())
        // The summary shows the count and the average rating to one decimal.
        assertEquals("4.7", summary.findViewById<TextView>(R.id.starValueLabel)!!.text.toString())
        list.scrollToPosition(3)
        // The last comment starts off screen, so the list scrolls and waits for its holder.
        waitFor("last comment") { list.findViewHolderForAdapterPosition(3) != null }
        assertEquals("A calm start every day.", list.findViewHolderForAdapterPosition(3)!!.itemView
            .findViewById<TextView>(R.id.commentContentLabel)!!.text.toString())
    }

    @Test
    fun backerRatesAndEditsNonBackerIsTold() {
        // c1 is free: its listeners are not backers
        val free = open("c1")
        val freeList = free.tab(4).findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        waitFor("summary") { freeList.childCount > 0 }
        freeList.getChildAt(0).findViewById<View>(R.id.writeCommentBtn)!!.performClick()
        // A listener of the free c1 gets a snackbar instead of the dialog.
        waitFor("not a backer") { free.window.decorView.snackbar() != null }
        assertEquals("Only backers of this programme can comment", free.window.decorView.snackbar())

        standIn.markPaid("c6")
        val paid = open("c6")
        val list = paid.tab(4).findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        // The single CommentFragment holds both the comment dialog and the adapters checked below.
        val fragment = paid.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        waitFor("summary") { list.childCount == 1 }
        var prefilled = ""
        var shown: String? = null
        // Opens the dialog and records what it shows before any edit in prefilled and shown, then
        // sets the stars and text and taps send; it returns the dialog so callers can see whether
        // it closed.
        fun write(stars: Float, text: String): CommentPageFragment {
            list.getChildAt(0).findViewById<View>(R.id.writeCommentBtn)!!.performClick()
            waitFor("dialog") { fragment.childFragmentManager.fragments.any { it is CommentPageFragment } }
            val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CommentPageFragment>().single()
            settle()
            // prefilled joins the rating and the text with a space, so 0 stars and no text give
            // "0.0 ".
            prefilled = "${dialog.viewBinding.commentPageRatingBar.rating} ${dialog.viewBinding.commentLabel.text}"
            shown = dialog.requireDialog().window!!.decorView.snackbar()
            dialog.viewBinding.commentPageRatingBar.rating = stars
            dialog.viewBinding.commentLabel.setText(text)
            dialog.viewBinding.commentSend.performClick()
            return dialog
        }
        // the first dialog of a backer who has not rated: no error, 0 stars and an empty field
        val empty = write(4f, "")
        assertEquals("0.0 ", prefilled)
        assertNull(shown)
        // an empty text sends nothing
        settle()
        // An empty text sends nothing, so the dialog stays added and the test closes it by hand.
        assertTrue(empty.isAdded)
        empty.dismiss()
        settle()

        write(4f, "Great sets")
        waitFor("own comment") { fragment.commentAdapter.differ.currentList.size == 1 }
        // One comment, counted once, with an average of 4.0.
        assertEquals(1, fragment.writeCommentAdapter.ratings[0].count)
        assertEquals(4.0, fragment.writeCommentAdapter.ratings[0].avg, 0.01)

        // the dialog comes back with the own rating, and a new send replaces it in place
        val again = write(2f, "Changed my mind")
        // The dialog reopens with 4.0 and the earlier text.
        assertEquals("4.0 Great sets", prefilled)
        // There is still one comment, because the new send replaces the old one in place and the
        // average drops to 2.0 for the single rating of 2.
        assertEquals(1, fragment.commentAdapter.differ.currentList.size)
        waitFor("replaced") { fragment.commentAdapter.differ.currentList[0].content == "Changed my mind" }
        assertEquals(2.0, fragment.writeCommentAdapter.ratings[0].avg, 0.01)
        // A successful send closes the dialog.
        assertFalse(again.isAdded)
    }

    @Test
    fun refreshRebuildsTheTabsOnlyWhileTheHeaderIsOpen() {
        val activity = open("c1")
        val page = activity.viewBinding
        val before = page.tallaZaViewPager.adapter
        // A refresh builds a new pager adapter, so a change of instance shows the tabs were
        // rebuilt.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(page.refreshLayout, "mListener").onRefresh()
        waitFor("rebuilt") { page.tallaZaViewPager.adapter !== before }
        assertNotSame(before, page.tallaZaViewPager.adapter)

        // the header moves frame by frame as it is drawn (about 0.3 s)
        val motion = page.tallaZaMotionLayout
        // The transition advances only as the layout is drawn, so frames are drawn into a 10×10
        // bitmap every 15 ms until the condition holds, for at most 10 s.
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        fun framesUntil(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) { check(System.currentTimeMillis() < end) { "timed out: $what" }; motion.draw(canvas); Thread.sleep(15) }
        }
        motion.transitionToEnd()
        // Collapsing the header turns pull to refresh off, and expanding it turns refresh back on.
        framesUntil("refresh off when collapsed") { !page.refreshLayout.isEnabled }
        motion.transitionToStart()
        framesUntil("refresh on when expanded") { page.refreshLayout.isEnabled }
    }

    @Test
    fun shareAndSubscriptionPlan() {
        val activity = open("c6")
        activity.viewBinding.tallaZaShareImg.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, whose text is the programme's link.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://service.example/campaign/c6", sent.getStringExtra(Intent.EXTRA_TEXT))

        activity.viewBinding.subscriptionPlanLabel.performClick()
        val payment = shadowOf(activity).nextStartedActivity
        // The plan label opens PaymentActivity with the programme id and the label text as extras.
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        assertEquals("c6", payment.getStringExtra("Id"))
        assertEquals("Subscription plan", payment.getStringExtra("Title"))

        // after a purchase the page reloads with the new access
        standIn.markPaid("c6")
        val before = activity.viewBinding.tallaZaViewPager.adapter
        // A true on replyNoticeFlow makes the page load again; a new pager adapter shows it did,
        // now with c6 paid.
        PreferenceFlows.replyNoticeFlow.offer(true)
        waitFor("reloaded") { activity.viewBinding.tallaZaViewPager.adapter !== before }
        val list = activity.tab(4).findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        waitFor("summary") { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.writeCommentBtn)!!.performClick()
        // Now that the user is a backer, the write button opens the comment dialog instead of a
        // snackbar.
        waitFor("backer's dialog") {
            activity.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
                .childFragmentManager.fragments.any { it is CommentPageFragment }
        }
    }

    @Test
    fun musicViewShowsWhileThePlayerRunsAndLeadsBack() {
        val activity = open("c1")
        val music = activity.viewBinding.musicView
        assertEquals(View.GONE, music.visibility)
        // Robolectric's ActivityManager shadow is given AudioPlayerService as a running service,
        // and the ended event makes the page check again.
        val service = ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(activity, "com.dalvovel.dalvovel_suprone_android.main.media.service.AudioPlayerService")
        }
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(service))
        PlayerStateHolder.endedFlow.offer(true)
        waitFor("music view") { music.visibility == View.VISIBLE }

        // Subscribing before the click keeps the ready value sent on tap from being missed, and
        // poll reads it without blocking.
        val ready = PlayerStateHolder.readyFlow.openSubscription()
        music.performClick()
        waitFor("player asked to open") { ready.poll() == true }
        // The subscription is cancelled once read, and the tap is expected to have finished this
        // page.
        ready.cancel()
        assertTrue(activity.isFinishing)
    }
}
