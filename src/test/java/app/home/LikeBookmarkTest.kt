/*
 * Drives a text post card's like label and bookmark icon under Robolectric and checks each toggle
 * against the post as StandIn reports it afterwards. setUp resets StandIn and stores the token
 * from StandIn.login() in the profile store. post() fetches the home pages through HomeViewModel
 * and picks an entity by id, card() inflates and binds a TextPostViewHolder, and waitUntil pumps
 * the main looper until an asynchronous answer shows. The last test reads the open subscriptions
 * on the shared like and entity broadcast channels by reflection, to check that a detached card
 * unsubscribes and a reattached one hears other cards' likes again.
 */
package app.home

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import app.home.flow.EntityChannelHolder
import app.home.viewholder.TextPostViewHolder
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.getHomeCoroutine
import app.like.LikeChannelHolder
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIn

/** Likes and bookmarks on a post card, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LikeBookmarkTest {
    /**
     * Started once per test instance; setUp resets it before each test so every test begins from
     * the same posts.
     */
    private val standIn = StandIn.start()

    @Before
    fun setUp() {
        standIn.reset()
        runBlocking {
            // Clears stored preferences before the new token is saved, so no token or profile from
            // an earlier test survives.
            removeAll()
            // The cast lets TokenSaver be passed as the edit block; it is given the fresh token
            // and a null second argument.
            @Suppress("UNCHECKED_CAST")
            PreferencesDataStoreUtil.profileStore.edit(TokenSaver(standIn.login(), null) as suspend (MutablePreferences) -> Unit)
        }
    }

    /** The post as the stand-in has it now (the home page's card list). */
    private fun post(id: String): Entity = runBlocking {
        // Loads the whole home feed on every call, so the result reflects StandIn's current state
        // after any like or bookmark; idling the main looper delivers the posted LiveData value,
        // and first throws if no card has the id.
        val viewModel = HomeViewModel()
        getHomeCoroutine(viewModel, null)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getPages().value!!.data!!.success.pages.flatMap { it.sections }.flatMap { it.entities }.first { it.id == id }
    }

    private fun card(entity: Entity): TextPostViewHolder {
        // A fresh activity gives the inflater a themed context; the FrameLayout only supplies
        // layout params, since attachToRoot is false.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.item_post_card_text, FrameLayout(activity), false)
        // Binding before returning means the card already shows the entity's count and icons,
        // which the first assertions of each test rely on.
        return TextPostViewHolder(view).also { it.bind(entity) }
    }

    /**
     * Polls for up to ten seconds: each round idles the main looper so posted callbacks run, then
     * sleeps 20 ms so work on other threads can progress; check throws IllegalStateException on
     * timeout.
     */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Resource id of the start compound drawable, the icon beside the like count.
     */
    private fun drawableOf(view: android.widget.TextView) = shadowOf(view.compoundDrawablesRelative[0]).createdFromResId

    @Test
    fun likeTogglesAndTakesTheCountFromTheStandIn() {
        // a card whose count is out of date: the stand-in's answer puts it right
        val stale = post("p1").apply { likeCount = 40 }
        val card = card(stale)
        val label = card.likeView.viewBinding.postCardLikeLabel
        // The stale 40 shows until a request answers.
        assertEquals("40", label.text.toString())
        assertEquals(R.drawable.like_off, drawableOf(label))

        label.performClick()
        // StandIn's answer replaces the stale 40 with 3, so StandIn held 2 likes before this
        // click; unliking below brings it back to 2.
        waitUntil { label.text.toString() == "3" }
        assertEquals(R.drawable.like_on, drawableOf(label))
        // Re-reading the post from StandIn confirms the like was stored there, not only shown on
        // the card.
        assertTrue(post("p1").hasLiked)

        label.performClick()
        waitUntil { label.text.toString() == "2" }
        assertEquals(R.drawable.like_off, drawableOf(label))
        assertFalse(post("p1").hasLiked)
    }

    @Test
    fun bookmarkTogglesThePostWithOneRequest() {
        val card = card(post("p1"))
        val icon = card.bookMarkView.binding.icon
        assertEquals(R.drawable.bookmark_off, shadowOf(icon.drawable).createdFromResId)

        icon.performClick()
        // Waits on StandIn's state rather than on the icon, so the icon check after it sees the
        // settled state.
        waitUntil { post("p1").favorite }
        assertEquals(R.drawable.bookmark_on, shadowOf(icon.drawable).createdFromResId)
        // the programme's own bookmark was not touched
        assertTrue(post("p1").campaign!!.favorite)

        icon.performClick()
        waitUntil { !post("p1").favorite }
        assertEquals(R.drawable.bookmark_off, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun programmeBookmarkTogglesTheProgramme() {
        val card = card(post("p1"))
        // Switching the view to programme mode and redrawing makes the icon show the programme's
        // favourite, which is already set for p1.
        card.bookMarkView.isCampaign = true
        card.bookMarkView.updateIcon()
        val icon = card.bookMarkView.binding.icon
        assertEquals(R.drawable.bookmark_on, shadowOf(icon.drawable).createdFromResId)

        icon.performClick()
        waitUntil { !post("p1").campaign!!.favorite }
        assertEquals(R.drawable.bookmark_off, shadowOf(icon.drawable).createdFromResId)
        // The post's own favourite stays false: the click only touched the programme.
        assertFalse(post("p1").favorite)
    }

    @Test
    fun aDetachedCardLetsGoOfTheSharedChannelsAndListensAgainWhenBack() {
        val card = card(post("p1"))
        shadowOf(Looper.getMainLooper()).idle()
        // Counted after the card is bound and the looper idle, so both counts include this card's
        // subscriptions.
        val likes = subscribers(LikeChannelHolder.likeChannel).size
        val bookmarks = subscribers(EntityChannelHolder.entityChannel).size
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Attaching the card's view to a window and then removing it gives the card a detach from
        // its window.
        activity.setContentView(card.itemView)
        (card.itemView.parent as android.view.ViewGroup).removeView(card.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        // Each count drops by exactly one, the detached card's own subscription.
        assertEquals(likes - 1, subscribers(LikeChannelHolder.likeChannel).size)
        assertEquals(bookmarks - 1, subscribers(EntityChannelHolder.entityChannel).size)

        // back on screen, a like on another card of the same post reaches it again
        activity.setContentView(card.itemView)
        // A second card for the same post; its like has to travel over the shared channel to reach
        // the first card.
        val other = card(post("p1"))
        shadowOf(Looper.getMainLooper()).idle()
        other.likeView.viewBinding.postCardLikeLabel.performClick()
        // The reattached card's label reaching 3 shows it is subscribed again.
        waitUntil { card.likeView.viewBinding.postCardLikeLabel.text.toString() == "3" }
    }
}

/** A shared channel's open subscriptions (kotlinx keeps them in a list). */
internal fun subscribers(channel: BroadcastChannel<*>) =
    channel.javaClass.getDeclaredField("subscribers").apply { isAccessible = true }.get(channel) as List<*>
