/*
 * Drives the Play tab's fragments and the AudioStatusView inside a Robolectric activity, and makes
 * OkHttp calls directly from the test to read back what the service holds after each action. Each
 * test starts from StandIn.reset(), with a fresh login token written into the profile store and no
 * cached a1.mp3, so list contents and download results begin the same every time. UI work runs on
 * the paused main looper, so the helpers idle it and poll against a real-time deadline while
 * network and coroutine work finishes on other threads. Row views are read through each fragment's
 * RecyclerView after a forced measure and layout.
 */
package app.play

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import app.player.media.PlayerStateHolder
import app.playlist.holder.PlayListViewHolder
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.buffer
import okio.source
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.StandIn
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.concurrent.thread

/** The Play tab, its three lists, the audio status control and the introduction dialog, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayTabTest {
    /**
     * StandIn.start() runs once per test instance, because JUnit 4 makes a new instance for each
     * test; setUp resets it before use.
     */
    private val standIn = StandIn.start()
    /**
     * Filled by setUp from standIn.login(); audio() and ids() send it as the Authorization header
     * so they see what the signed-in user sees.
     */
    private lateinit var token: String
    /**
     * Built on first use, which the cache-file delete in setUp triggers; each test instance gets
     * its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        standIn.reset()
        token = standIn.login()
        // removeAll() runs before the token is written, so the store holds only the new token;
        // TokenSaver is passed as the edit transform, and the cast gives it the suspend lambda
        // type that edit expects.
        runBlocking {
            removeAll()
            @Suppress("UNCHECKED_CAST")
            PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token, null) as suspend (MutablePreferences) -> Unit)
        }
        // The download tests check a1.mp3 in the cache directory, so any copy left by an earlier
        // test is removed first.
        File(activity.cacheDir, "a1.mp3").delete()
    }

    @After
    fun tearDown() = standIn.setDown(false)

    /**
     * Polls what() until it is true, idling the main looper between checks so posted UI work runs
     * and sleeping 20 ms so OkHttp and coroutine threads can progress; it fails with "timed out"
     * after 10 000 ms.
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
     * commitNow adds the fragment synchronously, and idling afterwards runs work the fragment
     * posted during view setup before the caller inspects it.
     */
    private fun <F : Fragment> show(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * The "PlayType" argument picks which list a PlayListFragment shows; these tests use "LIST",
     * "RECORD" and "OFFLINE".
     */
    private fun page(type: String) = show(PlayListFragment().apply { arguments = Bundle().apply { putString("PlayType", type) } })

    private fun PlayListFragment.rows(): List<PlayListViewHolder> {
        val list = viewBinding.listRecyclerView
        // The list is measured and laid out at exactly 480×1600 so it creates its row views; only
        // the rows that fit become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        // Every child's holder is cast to PlayListViewHolder.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as PlayListViewHolder }
    }

    /**
     * Titles come from laid-out rows, so they reflect what is on screen rather than the adapter's
     * data.
     */
    private fun PlayListFragment.titles() = rows().map { it.binding.titleLabel.text.toString() }

    /** The audio as the stand-in shows it to the signed-in user. */
    private fun audio(id: String): Entity {
        // Calls the service directly and keeps only the "success" object, which Gson maps to
        // Entity.
        val request = Request.Builder().url("https://service.example/api/v2/audio/$id").header("Authorization", token).build()
        OkHttpClient().newCall(request).execute().use {
            val success = JsonParser.parseString(it.body!!.string()).asJsonObject.get("success")
            return Gson().fromJson(success, Entity::class.java)
        }
    }

    private fun ids(path: String): List<String> {
        val request = Request.Builder().url("https://service.example$path").header("Authorization", token).build()
        OkHttpClient().newCall(request).execute().use {
            // Expects a JSON body whose success.list is an array of objects that each carry an
            // "id".
            val list = JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("success").getAsJsonArray("list")
            return list.map { e -> e.asJsonObject.get("id").asString }
        }
    }

    /**
     * Collects text depth first in child order; TextView subclasses count too, and other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Robolectric's shadow records the resource id a drawable was loaded from, which lets the
     * tests compare the status icon with R.drawable ids.
     */
    private fun icon(view: AudioStatusView) = shadowOf(view.viewBinding.downloadStatusImg.drawable).createdFromResId

    private fun statusView(entity: Entity): AudioStatusView {
        val view = AudioStatusView(activity, null)
        // Setting the view as the content view attaches it to a window before bindData, and idling
        // then runs whatever the attach posted.
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The value returned by bindData is handed back, and the tests keep using it as the bound
        // view.
        return view.bindData(entity)
    }

    @Test
    fun playTabShowsThreeTitledPagesAndPlaysFromThePlaylist() {
        val play = show(PlayFragment())
        val tabs = play.viewBinding.tabLayout
        // Tab labels are read in tab order from the TabLayout.
        assertEquals(listOf("My playlist", "History", "Offline"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        fun pages() = play.childFragmentManager.fragments.filterIsInstance<PlayListFragment>()
        // The pager creates its pages after layout, so the test waits for the LIST page to appear
        // among the child fragments.
        waitUntil { pages().any { it.playType == "LIST" } }
        val list = pages().first { it.playType == "LIST" }
        waitUntil { list.titles() == listOf("Sunrise in G", "The Lighthouse Keeper") }
        // the list page shows each row's audio status control: both are in the playlist, not downloaded
        assertEquals(R.drawable.audio_status_download, icon(list.rows()[1].binding.statusView))

        // Tapping the second row hands the player the whole list with index 1, the tapped row's
        // position.
        list.rows()[1].binding.rootView.performClick()
        waitUntil { PlayerStateHolder.pendingPlaylists.valueOrNull?.first == 1 }
        assertEquals(listOf("a1", "a3"), PlayerStateHolder.pendingPlaylists.value.second.map { it.id })
    }

    @Test
    fun historyListsNewestFirstWithEachRowsProgress() {
        val history = page("RECORD")
        waitUntil { history.titles() == listOf("Sunrise in G", "Coffee Waltz") }
        val row = history.rows()[0].binding
        // Before any progress event the bar's max is 1, and the remaining label is visible and
        // reads zero time.
        assertEquals(1, row.playListItemProgressBar.max)
        assertEquals(View.VISIBLE, row.remainingTimeLabel.visibility)
        assertEquals("00:00:00 left", row.remainingTimeLabel.text.toString())

        // the player's progress events move the rows (1 500 ms of a 4 000 ms audio)
        runBlocking { PlayerStateHolder.progressFlow.send(Triple("a1", 1500L, 4000L)) }
        // 4 000 ms becomes max 4 and 1 500 ms becomes progress 1, and the 2 500 ms left reads
        // 00:00:02, so the rows count whole seconds and drop the remainder.
        waitUntil { history.rows()[0].binding.playListItemProgressBar.max == 4 }
        assertEquals(1, history.rows()[0].binding.playListItemProgressBar.progress)
        assertEquals("00:00:02 left", history.rows()[0].binding.remainingLabel.text.toString())
    }

    @Test
    fun deletingFromThePlaylistAsksFirstThenRemovesTheRow() {
        val list = page("LIST")
        waitUntil { list.titles().size == 2 }
        // A long click asks for confirmation in an AlertDialog naming the title; the latest dialog
        // is read from Robolectric's shadow.
        list.rows()[0].binding.rootView.performLongClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("Delete \"Sunrise in G\"?"))
        dialog.findViewById<TextView>(R.id.cancelDeleteLabel)!!.performClick()
        // Cancelling closes the dialog at once and leaves both rows.
        assertFalse(dialog.isShowing)
        assertEquals(2, list.titles().size)

        list.rows()[0].binding.rootView.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmDeleteLabel)!!.performClick()
        // After confirmation the row goes away only once the service call returns, so the test
        // waits and then checks the service's own list.
        waitUntil { list.titles() == listOf("The Lighthouse Keeper") }
        assertEquals(listOf("a3"), ids("/api/v2/me/playlist/audios?show=100"))
    }

    @Test
    fun deletingFromHistoryRemovesTheRecordAndAFailureKeepsTheRow() {
        val history = page("RECORD")
        waitUntil { history.titles().size == 2 }
        history.rows()[0].binding.rootView.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmDeleteLabel)!!.performClick()
        waitUntil { history.titles() == listOf("Coffee Waltz") }
        assertEquals(listOf("a2"), ids("/api/v2/me/playback_history/audios?show=100"))

        // With StandIn set down, the delete fails; the page shows the internet-error text and
        // keeps the row.
        standIn.setDown(true)
        history.rows()[0].binding.rootView.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmDeleteLabel)!!.performClick()
        waitUntil { texts(activity.window.decorView).contains(activity.getString(R.string.toast_internet_error)) }
        assertEquals(listOf("Coffee Waltz"), history.titles())
    }

    @Test
    fun lockedAudioShowsTheLockAndNeverAsks() {
        val view = statusView(audio("a9"))
        assertEquals(R.drawable.audio_status_locked, icon(view))
        // A locked audio ignores taps: after idling, the icon is still the lock and the service
        // playlist still holds only a1 and a3.
        view.viewBinding.downloadStatusImg.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.audio_status_locked, icon(view))
        assertEquals(listOf("a1", "a3"), ids("/api/v2/me/playlist/audios?show=100"))
    }

    @Test
    fun plusAddsToThePlaylist() {
        val view = statusView(audio("a2"))
        assertEquals(R.drawable.audio_status_add, icon(view))
        // The plus posts the audio to the playlist; on success the icon turns to the download
        // arrow, a confirmation text appears, and the service appends a2 after a1 and a3.
        view.viewBinding.downloadStatusImg.performClick()
        waitUntil { icon(view) == R.drawable.audio_status_download }
        assertTrue(texts(activity.window.decorView).contains("Added to your playlist"))
        assertEquals(listOf("a1", "a3", "a2"), ids("/api/v2/me/playlist/audios?show=100"))
    }

    @Test
    fun downloadWritesTheFileForTheOfflinePageWhichCanDeleteIt() {
        val view = statusView(audio("a1"))
        assertEquals(R.drawable.audio_status_download, icon(view))
        view.viewBinding.downloadStatusImg.performClick()
        // Both conditions are awaited because the offline entry in the preferences can be written
        // after the icon changes.
        waitUntil { icon(view) == R.drawable.audio_status_downloaded && PreferencesDataStoreUtil.getOfflineData() != null }
        val file = File(activity.cacheDir, "a1.mp3")
        // The file's length and the progress bar's max both equal the 16 044 bytes served for a1.
        assertEquals(16044L, file.length())
        assertEquals(16044, view.viewBinding.downloadProgressBar.max)

        // The OFFLINE page reads the offline entry just written, so it lists only this audio.
        val offline = page("OFFLINE")
        assertEquals(listOf("Sunrise in G"), offline.titles())
        offline.rows()[0].binding.deleteLocalImg.performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmDeleteLabel)!!.performClick()
        waitUntil { offline.titles().isEmpty() }
        assertFalse(file.exists())
        assertEquals(View.VISIBLE, offline.viewBinding.noResultLabel.visibility)
        // Deleting the last offline audio leaves the entry as an empty JSON array, not null.
        assertEquals("[]", PreferencesDataStoreUtil.getOfflineData())
    }

    @Test
    fun aDownloadCutShortLeavesNoFileAndNoOfflineEntry() {
        val view = statusView(audio("a1"))
        // Yields 2 048 zero bytes and then throws IOException, so reading fails part way through
        // the 16 044 bytes that contentLength announces.
        val cut = object : InputStream() {
            var left = 2048
            override fun read() = if (left-- > 0) 0 else throw IOException("connection reset")
        }
        val body = object : ResponseBody() {
            override fun contentType() = null
            override fun contentLength() = 16044L
            override fun source() = cut.source().buffer()
        }
        // downloadAudio blocks while it reads, so it runs on its own thread while waitUntil idles
        // the main looper.
        val download = thread { AudioStatusView.downloadAudio(view, body) }
        waitUntil { !download.isAlive }
        // After the failure the icon returns to the download arrow, and no partial a1.mp3 stays in
        // the cache.
        waitUntil { icon(view) == R.drawable.audio_status_download }
        assertFalse(File(activity.cacheDir, "a1.mp3").exists())
        // The pause gives a late offline write time to land before the check that none was made.
        Thread.sleep(300)
        assertEquals(null, PreferencesDataStoreUtil.getOfflineData())
    }

    /** A subscription left open holds one item and then refuses the next. */
    private fun <T> takesThreeItems(channel: BroadcastChannel<T>, item: T) = repeat(3) {
        // Idling after each send lets any live receiver take the item, so only a subscription that
        // no longer receives makes one of the three sends fail.
        assertTrue(channel.trySend(item).isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * cancel() is the CoroutineScope extension, so the view is cancelled as a scope; idling lets
     * the cancellation finish before a channel is probed.
     */
    private fun cancelledStatusView() = statusView(audio("a2")).also {
        it.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCancelledPageLeavesNoProgressSubscriptionBehind() {
        val history = page("RECORD")
        waitUntil { history.titles().size == 2 }
        // The fragment is cancelled as a CoroutineScope, and its progress subscription must end
        // with it, or one of the three sends would fail.
        history.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        takesThreeItems(PlayerStateHolder.progressFlow, Triple("a9", 0L, 1000L))
    }

    @Test
    fun aCancelledStatusViewLeavesNoPlaylistSubscriptionBehind() {
        // Probes the playlist-result channel of the view's downloadStateHolder after the view is
        // cancelled.
        takesThreeItems(cancelledStatusView().downloadStateHolder._postAudioToPlayListChannel, Resource.error("", null))
    }

    @Test
    fun aCancelledStatusViewLeavesNoDownloadSubscriptionBehind() {
        takesThreeItems(cancelledStatusView().downloadStateHolder._downloadChannel, Resource.error("", null))
    }

    @Test
    fun introductionShowsTheProgrammeAndPlaysIt() {
        val entity = audio("a3")
        // The entity fetched for a3 is passed as a Serializable under "Entity".
        val dialog = IntroductionDialogFragment().apply { arguments = Bundle().apply { putSerializable("Entity", entity) } }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        fun label(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
        assertEquals("The Lighthouse Keeper", label(R.id.currentProgramTitleLabel))
        assertEquals("Tales by Lamplight", label(R.id.channelNameLabel))
        assertEquals(entity.campaign!!.author!!.description, label(R.id.channelDescriptionLabel))
        assertEquals(entity.description, label(R.id.programDescriptionLabel))
        // Only the date's shape is checked: four digits, then two and two, separated by slashes.
        assertTrue(label(R.id.programDateLabel).matches(Regex("\\d{4}/\\d{2}/\\d{2}")))

        // Tapping the channel name starts TallaZaActivity, which Robolectric records as the next
        // started activity.
        root.findViewById<TextView>(R.id.channelNameLabel)!!.performClick()
        assertEquals("com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)

        // Play hands the player a one-item list with index 0 and closes the dialog.
        root.findViewById<ImageView>(R.id.playProgramIcon)!!.performClick()
        waitUntil { PlayerStateHolder.pendingPlaylists.valueOrNull?.second?.singleOrNull()?.id == "a3" }
        assertEquals(0, PlayerStateHolder.pendingPlaylists.value.first)
        assertFalse(dialog.isAdded)
    }
}
