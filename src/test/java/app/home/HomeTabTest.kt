/*
 * Drives HomeFragment inside a plain AppCompatActivity under Robolectric, with a very tall screen
 * so that rows far down the page are laid out and visible to the text checks. setUp resets
 * StandIn, clears stored data, saves a fresh login token and then adds the fragment. Tests poll
 * the main looper with waitUntil until the expected texts appear. Views are found by walking the
 * decor view tree, and started activities are read from Robolectric's shadow. Expected titles are
 * looked up by id in the JSON file named by the stubs.seed system property.
 */
package app.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.viewholder.PostCardViewHolder
import app.menu.CategoryChannelHolder
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import app.home.adapter.CardListAdapter
import app.home.detail.HomeDetailFragment
import app.home.detail.HomeFragment
import app.home.diff.DiffCallback
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.getHomeCoroutine
import app.play.IntroductionDialogFragment
import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandIn
import java.io.Serializable
import java.time.Duration

/** The Home tab against the stand-in: pages, sections, post cards, taps, category reload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h9000dp")
class HomeTabTest {
    private val standIn = StandIn.start()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        standIn.reset()
        runBlocking {
            removeAll()
            // The token is stored before the activity and fragment exist, so the first home load
            // already sees it; the cast is unchecked because TokenSaver is passed as the edit
            // lambda.
            @Suppress("UNCHECKED_CAST")
            PreferencesDataStoreUtil.profileStore.edit(TokenSaver(standIn.login(), null) as suspend (MutablePreferences) -> Unit)
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its view exists when each test begins, although
        // its data still arrives later.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
    }

    /**
     * Runs every task queued on the main looper; the tests call it so that posted results are
     * delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 15 seconds; each round runs the main looper and then sleeps 20 ms so
     * background work can post its results. When the deadline passes, check throws
     * IllegalStateException with "timed out".
     */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first walk that returns root and every descendant that is an instance of type, each
     * parent before its children.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    /**
     * Only TextViews that are shown count, so text in a GONE or hidden view is ignored.
     */
    private fun texts(root: View) = views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
    private val root get() = activity.window.decorView
    private val tabs get() = root.findViewById<TabLayout>(R.id.homeTabLayout)!!
    private fun pageOrNull(): RecyclerView? = root.findViewById(R.id.homeDetailRecyclerView)
    private fun page() = pageOrNull()!!
    private fun title(id: String) = titles[id]!!
    /**
     * A card is the parent of a view with id R.id.view whose siblings show the title; first throws
     * NoSuchElementException if no such card is laid out.
     */
    private fun card(title: String) = views(page(), View::class.java).first { it.id == R.id.view && texts(it.parent as View).contains(title) }.parent as View
    /**
     * Takes the next intent started from the activity, consuming it; the !! fails the test if a
     * tap started nothing.
     */
    private fun started() = shadowOf(activity).nextStartedActivity!!

    private fun loaded() {
        // Loading counts as done once tabs exist and the page shows a9's title.
        waitUntil { tabs.tabCount > 0 && pageOrNull()?.let { texts(it).contains(title("a9")) } == true }
    }

    @Test
    fun pagesSectionsAndCards() {
        loaded()
        assertEquals(listOf("Discover", "Relax"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val shown = texts(page())
        // every section with its items: tiles take the first three; CARD_LIST shows each post once
        for (t in listOf("Programmes", "Stories and learning", "Fresh audio", "Most liked audio", "Keep listening", "This week's chart"))
            assertTrue(t, shown.contains(t))
        for (id in listOf("c1", "c2", "c3", "a6", "a5", "a4", "a2", "a7", "a8", "a9", "p1", "p2", "p4", "p5", "v1", "p9"))
            assertTrue(id, shown.contains(title(id)))
        assertEquals(1, shown.count { it == title("p1") })
        assertEquals(3, views(page(), View::class.java).count { it.id == R.id.tileImg })
        // ranked lists show ranks; the ranked slider groups nine audios in threes
        assertTrue(shown.containsAll(listOf("1", "2", "3", "4")))
        val sliders = views(page(), RecyclerView::class.java).filter { it.id == R.id.rankedSliderAudioListRecyclerView }
        assertEquals(3, sliders.single().adapter!!.itemCount)
        // the slider banner has dots and turns by itself
        val banner = views(page(), ViewPager2::class.java).first { it.id == R.id.sliderBannerViewpager }
        assertEquals(3, views(page(), TabLayout::class.java).first { it.id == R.id.dotTabLayout }.tabCount)
        // Moves the looper clock six seconds forward without real waiting; in that time the banner
        // must turn from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, banner.currentItem)

        // a text card: title, channel, date, likes and bookmark from the data
        val text = texts(card(title("p1")))
        assertTrue(text.containsAll(listOf("Morning Melodies", "2")))
        // Only the shape of the date, yyyy/MM/dd HH:mm, is checked, not its value.
        assertTrue(text.any { Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}").matches(it) })
        val bookmark = card(title("p4")).findViewById<BookMarkView>(R.id.bookMarkView)!!.binding.icon
        // createdFromResId tells which drawable resource was set, so p4 must show as bookmarked
        // for the signed-in user.
        assertEquals(R.drawable.bookmark_on, shadowOf(bookmark.drawable).createdFromResId)
        // the image card lists its files; the locked card shows its buy button
        assertTrue(texts(card(title("p4"))).contains("2 files"))
        assertTrue(card(title("p9")).findViewById<View>(R.id.postCardBuyBtn)!!.isShown)
    }

    @Test
    fun failureShowsTheErrorMessage() {
        // The fragment added in setUp is removed first, so only a fragment created after
        // setDown(true) does a load.
        activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        standIn.setDown(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        waitUntil { texts(root).contains(activity.getString(R.string.toast_internet_error)) }
        assertEquals(0, tabs.tabCount)
    }

    @Test
    fun tapsReachTheirScreens() {
        loaded()
        // Each tap is followed by started(), which consumes that intent, so the checks must run in
        // tap order.
        card(title("p1")).performClick()
        started().let { assertTrue(it.component!!.className.endsWith("ReplyActivity")); assertEquals("p1", it.getStringExtra("Id")); assertEquals("POST", it.getStringExtra("Type")) }
        card(title("p1")).findViewById<View>(R.id.postCardChannelNameLabel)!!.performClick()
        // The channel label opens TallaZaActivity with the programme id c1 under CampaignId.
        started().let { assertTrue(it.component!!.className.endsWith("TallaZaActivity")); assertEquals("c1", it.getStringExtra("CampaignId")) }
        views(page(), View::class.java).first { it.id == R.id.tileImg }.let { (it.parent as View).performClick() }
        assertEquals("c1", started().getStringExtra("CampaignId"))
        card(title("v1")).findViewById<View>(R.id.postCardPlayImg)!!.performClick()
        started().let { assertTrue(it.component!!.className.endsWith("VideoPlayerActivity")); assertEquals("v1", (it.getSerializableExtra("Entity") as Entity).id) }
        card(title("p4")).findViewById<View>(R.id.postCradPreviewImg)!!.performClick()
        // p4 has two image files, matching its "2 files" label, so the photo viewer receives two
        // URLs.
        assertEquals(2, started().getStringArrayListExtra("Photos")!!.size)
        card(title("p9")).findViewById<View>(R.id.postCardBuyBtn)!!.performClick()
        // The locked post p9 belongs to programme c6, which is sent as Id, with the post's own id
        // as PostId.
        started().let { assertTrue(it.component!!.className.endsWith("PaymentActivity")); assertEquals("c6", it.getStringExtra("Id")); assertEquals("p9", it.getStringExtra("PostId")) }
        // an audio row starts playing it; a slider row opens the introduction
        views(page(), TextView::class.java).first { it.text == title("a6") }.let { (it.parent.parent as View).performClick() }
        // Playback is checked through PlayerStateHolder.pendingPlaylists, which must come to hold
        // a playlist of a6 alone.
        waitUntil { PlayerStateHolder.pendingPlaylists.valueOrNull?.second?.single()?.id == "a6" }
        // last picks the final view showing a1's title, which is the ranked slider's row; tapping
        // it opens a dialog instead of starting an activity.
        views(page(), TextView::class.java).last { it.text == title("a1") }.let { (it.parent.parent as View).performClick() }
        idle()
        // The introduction is a dialog fragment, so it is looked for in the fragment manager
        // rather than among started activities.
        assertTrue(activity.supportFragmentManager.fragments.any { it is IntroductionDialogFragment })
    }

    @Test
    fun categoryReloadsFromItsUrl() {
        loaded()
        // Sending a category name, subtitle and URL on the shared channel makes the home view
        // reload from that URL, leaving a single tab named after the category.
        runBlocking { CategoryChannelHolder.categoryChannel.send(Triple("Music", "2 programmes", "https://service.example/api/v2/home/category/music")) }
        waitUntil { tabs.tabCount == 1 }
        assertEquals("Music", tabs.getTabAt(0)!!.text.toString())
        // the category's latest posts include an audio card
        waitUntil { texts(page()).contains(title("a2")) }
        // The audio post a2 appears as a card with its player layout shown.
        assertTrue(card(title("a2")).findViewById<View>(R.id.postCardAudioPlayerLayout)!!.isShown)
    }

    @Test
    fun webCardBlocksPlainHttpResources() {
        loaded()
        val web = card(title("p2")).findViewById<WebView>(R.id.postCardWebView)!!
        // MIXED_CONTENT_NEVER_ALLOW makes the WebView refuse http resources on an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    @Test
    fun aReusedCardDropsTheSummaryOfItsLastPost() {
        // homePages runs once for each of the two elements, so each entry comes from its own fetch
        // before bare loses its description.
        val (p1, bare) = List(2) { homePages().flatMap { it.sections }.flatMap { it.entities }.first { it.id == "p1" } }
        bare.description = null
        val adapter = CardListAdapter(DiffCallback(), true)
        adapter.updateList(listOf(p1, bare))
        // One holder is bound twice, first to p1 and then to bare, as RecyclerView does when it
        // reuses a view; the second bind must clear the summary when the post has no description.
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0)) as PostCardViewHolder
        adapter.bindViewHolder(holder, 0)
        assertEquals(p1.description, holder.summaryLabel.text.toString())
        adapter.bindViewHolder(holder, 1)
        assertEquals("", holder.summaryLabel.text.toString())
    }

    @Test
    fun aRecreatedPageStillShowsEveryCard() {
        // The page gets the first home page's sections directly through the sectionList argument,
        // taken from homePages.
        val detail = HomeDetailFragment().apply { arguments = Bundle().apply { putSerializable("sectionList", homePages()[0].sections as Serializable) } }
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, detail).commitNow()
        fun rows() = detail.requireView().findViewById<RecyclerView>(R.id.homeDetailRecyclerView)!!.adapter!!.itemCount
        val shown = rows()
        // Detach and attach destroy and rebuild the fragment's view while keeping the instance and
        // its arguments; the row count must stay the same.
        manager.beginTransaction().detach(detail).commitNow()
        manager.beginTransaction().attach(detail).commitNow()
        assertEquals(shown, rows())
    }

    @Test
    fun aRecreatedViewKeepsOneCategoryListener() {
        loaded()
        // the shared category channel's subscriptions (kotlinx keeps them in a list)
        val subscribers = subscribers(CategoryChannelHolder.categoryChannel)
        val before = subscribers.size
        val home = activity.supportFragmentManager.fragments.single { it is HomeFragment }
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        loaded()
        // An equal count means rebuilding the view did not leave an extra subscription behind.
        assertEquals(before, subscribers.size)
        // the view's own listener still reloads a category
        runBlocking { CategoryChannelHolder.categoryChannel.send(Triple("Music", "2 programmes", "https://service.example/api/v2/home/category/music")) }
        waitUntil { tabs.tabCount == 1 }
        assertEquals("Music", tabs.getTabAt(0)!!.text.toString())
    }

    /** The home pages as the stand-in answers them now. */
    private fun homePages() = runBlocking {
        // A fresh HomeViewModel is loaded directly; idle then delivers the posted result so that
        // getPages holds it.
        val viewModel = HomeViewModel()
        getHomeCoroutine(viewModel, null)
        idle()
        // The !! calls fail the test if the load did not succeed or returned no data.
        viewModel.getPages().value!!.data!!.success.pages
    }

    /** Titles from the stand-in's seed: programmes and posts by id. */
    private val titles: Map<String, String> =
        com.google.gson.JsonParser.parseReader(java.io.FileReader(System.getProperty("stubs.seed"))).asJsonObject.let { seed ->
            listOf("campaigns", "posts").flatMap { kind -> seed.getAsJsonObject(kind).entrySet().map { it.key to it.value.asJsonObject.get("title").asString } }.toMap()
        }
}
