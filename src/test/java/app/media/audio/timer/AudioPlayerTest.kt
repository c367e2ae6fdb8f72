/*
 * Runs the audio player fragment, its bound AudioPlayerService and the video screen under
 * Robolectric against StandIn's programmes. startPlayer does the setup by hand: it builds the host
 * activity, creates the service with Position and List extras, registers the service's binder for
 * bindService, and adds AudioPlayerFragment with the same arguments, then waits for the binder and
 * for playback. The player's work is scheduled on the main looper's clock, so idleUntil and play
 * advance that clock and sleep briefly for real threads. StandIn's playback history, read through
 * a Retrofit PlaybackHistoryApi, is polled to see what the player reported.
 */
package app.media.audio.timer

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import app.auth.AuthInterceptor
import app.converter.gson.GsonConverterFactory
import app.file.AppPreferences
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.history.api.PlaybackHistoryApi
import app.player.media.MediaSourceBuilder
import app.player.media.PlayerStateHolder
import app.player.viewmodel.PlayerViewModel
import app.player.viewmodel.putDuration
import app.player.viewmodel.putRecord
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.media.request.DurationBo
import com.dalvovel.dalvovel_suprone_android.dto.media.request.RecordBo
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import com.dalvovel.dalvovel_suprone_android.main.media.service.AudioPlayerService
import com.dalvovel.dalvovel_suprone_android.main.media.view.VideoPlayerActivity
import com.dalvovel.dalvovel_suprone_android.widget.SuprOnePlayerView
import com.google.gson.Gson
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import stubs.StandIn
import java.io.File
import java.time.Duration

/** A screen to hold the player, as MainActivity does (MainActivity is not in the build yet). */
class PlayerHostActivity : BaseActivity()

/**
 * The audio player against the stand-in. The stand-in's audio is mu-law WAV, which Robolectric has no
 * decoder for: ExoPlayer loads it, reads its duration and runs its timeline on its own clock, which the
 * tests move with the main looper's clock. The binding is the part Robolectric leaves to the test.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    /**
     * Started once per instance; setUp resets it and stores a fresh login before each test.
     */
    private val standIn = StandIn.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by startPlayer or by a test itself, not by setUp, which is why tearDown checks
     * isInitialized before closing them.
     */
    private lateinit var host: ActivityController<PlayerHostActivity>
    private lateinit var service: ServiceController<AudioPlayerService>
    private lateinit var fragment: AudioPlayerFragment
    private val gson = Gson()
    /**
     * The test's own client for programme lists and playback history, built with
     * AuthInterceptor(false) and the app's GsonConverterFactory.
     */
    private val api = Retrofit.Builder().baseUrl("https://service.example")
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(false)).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(PlaybackHistoryApi::class.java)

    @Before
    fun setUp() {
        standIn.reset()
        // Stores the token StandIn.login issues after the reset, before any test starts the
        // player.
        @Suppress("UNCHECKED_CAST")
        runBlocking { PreferencesDataStoreUtil.profileStore.edit(TokenSaver(standIn.login(), null) as suspend (MutablePreferences) -> Unit) }
    }

    @After
    fun tearDown() {
        // Pause, stop, destroy follows lifecycle order, so the fragment and its subscriptions shut
        // down as on leaving the screen.
        if (::host.isInitialized) host.pause().stop().destroy()
        if (::service.isInitialized) service.destroy()
    }

    /**
     * Programme c5's audios by default, or videos by kind; body()!! fails the test on an empty or
     * failed response.
     */
    private fun list(kind: String = "audios", campaign: String = "c5"): List<Entity> = runBlocking {
        api.fetchCampaignByUrl("https://service.example/api/v2/campaign/$campaign/$kind").body()!!.success.list
    }

    /**
     * Each round moves main-looper time by 10 ms and real time by 10 ms, so both the player's
     * scheduled work and network threads advance; after the timeout the assertion fails and names
     * what it was waiting for.
     */
    private fun idleUntil(what: String, timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) // the player's own work waits on this clock
            Thread.sleep(10)
        }
    }

    /** Lets the player's clock run for the given time, a second at a time. */
    private fun play(seconds: Int) = repeat(seconds) {
        // Moves in one-second steps with a short real sleep between them, so work posted from
        // other threads between steps also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(5)
    }

    /** What AudioListCollector does: the player fragment with "Position" and "List", in the main screen's container. */
    private fun startPlayer(position: Int, entities: List<Entity>, untilPlaying: Boolean = true) {
        // setup() takes the activity through create, start and resume.
        host = Robolectric.buildActivity(PlayerHostActivity::class.java).setup()
        val intent = Intent(app, AudioPlayerService::class.java)
            .putExtra("Position", position).putExtra("List", ArrayList(entities))
        // The service is only created, not started; the same intent is what onBind receives below.
        service = Robolectric.buildService(AudioPlayerService::class.java, intent).create()
        // Robolectric does not bind on its own, so the service's real binder is registered as the
        // answer to bindService for this component.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlayerService::class.java), service.get().onBind(intent))
        fragment = AudioPlayerFragment().apply {
            // The fragment gets the same position and list as the service, as an ArrayList so it
            // can go in as Serializable.
            arguments = Bundle().apply { putInt("Position", position); putSerializable("List", ArrayList(entities)) }
        }
        host.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // Waits until the fragment holds the binder delivered by the connection.
        idleUntil("the service") { fragment.audioBinder != null }
        if (untilPlaying) idleUntil("playing") {
            // Both must hold: the player is playing, and the view model holds that same player
            // instance, so the views read by the tests are driven by it.
            player.isPlaying && fragment.audioPlayerViewModel.audioPlayer === player
        }
    }

    /**
     * Throws if the fragment has no binder yet or the binder has no player; only usable after
     * startPlayer's first wait.
     */
    private val player get() = fragment.audioBinder!!.player!!
    private val views get() = fragment.viewBinding
    /**
     * The resource id a drawable was created from, which tells which icon is shown.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * The recorded end second for the entry among the items fetchPlaybackHistory(100) returns, or
     * null if it is not there.
     */
    private fun history(id: String): Double? = runBlocking {
        api.fetchPlaybackHistory(100).body()!!.success.list.firstOrNull { it.id == id }?.lastPlayEndSec
    }

    @Test
    fun playerAppearsAndPlaysFromTheResumePoint() {
        val entities = list()
        val breathing = entities.first { it.title == "Four-count breathing" }
        // Recording an end of 120 s before starting makes playback begin there, hence a position
        // of at least 120000 ms and a clock label starting 00:02.
        record(breathing.id, 120.0)
        startPlayer(entities.indexOf(breathing), list())

        assertEquals(entities.indexOf(breathing), player.currentWindowIndex)
        assertTrue(player.currentPosition >= 120000)
        assertEquals("Four-count breathing", views.audioTitleLabel.text)
        assertEquals("Four-count breathing", views.audioSecondTitleLabel.text)
        assertEquals("Quiet Mind", views.campaignNameLabel.text)
        assertEquals("Breathe in for four, out for four.", views.summaryLabel.text)
        assertEquals("2024/01/05", views.publishedTimeLabel.text)
        // A 360 s track: the label reads 00:06:00 and the seek bar's max counts seconds.
        assertEquals("00:06:00", views.audioDurationLabel.text)
        assertTrue(views.audioCurrentPlayPositionLabel.text.startsWith("00:02:"))
        assertEquals(360, views.audioSeekBar.max)
        assertEquals(R.drawable.svg_player_pause_default, icon(views.audioPlayImg))
        assertEquals(R.drawable.svg_motion_view_pause, icon(views.audioSecondPlayImg))
        // Covers load asynchronously; waits until none of the three images still shows the default
        // oval image.
        idleUntil("the covers") { listOf(views.audioCoverImg, views.minAudioCoverImg, views.channelIcon).none { icon(it) == R.drawable.svg_oval_image_view_default } }
    }

    /** Where an earlier play left the audio, reported as the player reports it. */
    private fun record(id: String, endSec: Double) {
        // Runs the suspend call to completion before the player is started.
        runBlocking { PlayerViewModel().putRecord(id, RecordBo(endSec)) }
    }

    @Test
    fun controlsFollowThePlayer() {
        startPlayer(0, list())
        // Pause and play are checked through the icons, which follow the player's state.
        views.audioPlayImg.performClick()
        idleUntil("paused") { icon(views.audioPlayImg) == R.drawable.svg_player_play_default }
        assertFalse(player.playWhenReady)
        assertEquals(R.drawable.svg_motion_view_play, icon(views.audioSecondPlayImg))
        views.audioSecondPlayImg.performClick()
        idleUntil("playing again") { icon(views.audioPlayImg) == R.drawable.svg_player_pause_default }

        val at = player.currentPosition
        views.fastForwardLabel.performClick()
        // Seeks take effect at once: forward adds 30000 ms, and back then takes 15000 ms off,
        // leaving the position at the start plus 15000.
        assertEquals(at + 30000, player.currentPosition)
        views.backwindLabel.performClick()
        assertEquals(at + 15000, player.currentPosition)
        player.seekTo(5000)
        views.backwindLabel.performClick()
        // From 5000 ms a 15 s rewind stops at 0 rather than going negative.
        assertEquals(0, player.currentPosition)
        player.seekTo(350000)
        views.fastForwardLabel.performClick()
        // From 350000 ms of a 360000 ms track, 30 s forward stops at the duration.
        assertEquals(player.duration, player.currentPosition)

        // Starting at 1.0x, each tap moves to the next speed and wraps from 2.0x to 0.25x, so
        // eight taps return to 1.0x; the label without its trailing x, such as 2.0 from 2.0x, is
        // the player's speed.
        val labels = listOf("1.25x", "1.50x", "1.75x", "2.0x", "0.25x", "0.5x", "0.75x", "1.0x")
        for (label in labels) {
            views.speedLabel.performClick()
            assertEquals(label, views.speedLabel.text)
            assertEquals(label.dropLast(1).toFloat(), player.playbackParameters.speed)
        }

        views.audioSeekBar.progress = 200
        // Setting progress alone does not seek; the seek happens in onStopTrackingTouch, and since
        // progress is in seconds 200 becomes 200000 ms.
        shadowOf(views.audioSeekBar).onSeekBarChangeListener.onStopTrackingTouch(views.audioSeekBar)
        assertEquals(200000, player.currentPosition)
    }

    @Test
    fun progressTicksOnTheViewsAndTheProgressChannel() {
        startPlayer(0, list())
        // Opened before playing, so the ticks sent during the next three seconds are buffered and
        // can be drained afterwards.
        val progress = PlayerStateHolder.progressFlow.openSubscription()
        val from = views.audioSeekBar.progress
        play(3)
        // Three seconds of clock must move the bar by at least two, allowing for where the first
        // tick fell.
        assertTrue(views.audioSeekBar.progress >= from + 2)
        assertEquals(views.audioSeekBar.progress, views.audioSecondSeekBar.progress)
        // Starting from 0, the bar stays under 60, so the label is 00:00 followed by two digits of
        // seconds.
        assertEquals(String.format("00:00:%02d", views.audioSeekBar.progress), views.audioCurrentPlayPositionLabel.text)
        var last: Triple<String, Long, Long>? = null
        // Drains without suspending: tryReceive fails once the buffer is empty, which ends the
        // loop with the latest triple kept.
        while (true) last = progress.tryReceive().getOrNull() ?: break
        progress.cancel()
        // The triple is entity id, position in ms and duration in ms.
        assertEquals(fragment.audioBinder!!.entities[0].id, last!!.first)
        assertTrue(last.second >= 2000)
        assertEquals(360000L, last.third)
    }

    @Test
    fun readyTrackReportsDurationAndResumePosition() {
        val rain = list().first()
        record(rain.id, 90.0)
        // A wrong duration of 1 s is stored first, so the wait below can see the player replace it
        // with 360 once the track is ready.
        runBlocking { PlayerViewModel().putDuration(rain.id, DurationBo(1.0)) }
        startPlayer(0, listOf(list().first()))
        // Waits until StandIn's list shows the duration the ready player reported.
        idleUntil("the duration") { list().first().audio!!.duration == 360.0 }
        play(10)
        views.audioPlayImg.performClick() // pausing reports where it stopped
        // Ten seconds from a resume point of 90 s gives about 100; at least 99 allows for tick
        // timing.
        idleUntil("the record") { (history(rain.id) ?: 0.0) >= 99.0 }

        // fewer than 15 s left: the next start begins at 0
        player.seekTo(350000)
        // 350000 ms of 360000 leaves 10 s, under 15, so the stored record drops to 0.
        idleUntil("the reset record") { history(rain.id) == 0.0 }
    }

    @Test
    fun sleepTimerCountsDownThenRecordsAndCloses() {
        startPlayer(0, list())
        val id = fragment.audioBinder!!.entities[0].id
        views.audioTimerLabel.performClick()
        // The dialog is a child fragment that appears over the next looper turns.
        idleUntil("the timer dialog") { fragment.childFragmentManager.fragments.any { it is AudioTimerDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.first { it is AudioTimerDialogFragment } as AudioTimerDialogFragment
        val rows = dialog.viewBinding.recyclerView
        // The RecyclerView has no window size under Robolectric, so it is measured and laid out by
        // hand to create rows that can be clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(7, rows.adapter!!.itemCount)
        // Row 1 is the five-minute choice, saved as 300000 ms under TimeValue.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.audioTimeTagLabel)!!.performClick()
        assertEquals(300000L, AppPreferences.appPrefs.getLong("TimeValue", 0))
        dialog.viewBinding.subtitleView.performClick()
        Thread.sleep(300) // the dialog sends from a background coroutine and its dismissal cancels what has not started
        // Either label is accepted, because a tick may land before the check.
        idleUntil("the countdown") { views.audioTimerLabel.text == "00:05:00" || views.audioTimerLabel.text == "00:04:59" }
        play(10)
        // Ten seconds off five minutes, with the same one-tick leeway.
        assertTrue(views.audioTimerLabel.text in setOf("00:04:50", "00:04:49"))
        // 295 more seconds brings the total to 305, past the five minutes, so the timer ends and
        // the player closes itself.
        play(295)
        idleUntil("the player to close") { !fragment.isAdded }
        // The closing record is about 300 s of play from 0; the longer timeout leaves room for the
        // close and its request.
        idleUntil("the closing record", 30000) { (history(id) ?: 0.0) >= 300.0 }
    }

    @Test
    fun sleepTimerOffStopsTheCountdown() {
        startPlayer(0, list())
        // Sends a five-minute choice straight into the channel, without the dialog; offer's result
        // is not checked.
        PlayerStateHolder.timeSelectChannel.offer(300000L)
        play(2)
        assertTrue(views.audioTimerLabel.text.startsWith("00:04:5"))
        // 0 turns the timer off.
        PlayerStateHolder.timeSelectChannel.offer(0L)
        play(2)
        val label = views.audioTimerLabel.text
        // Six minutes of clock, past the original five, must neither close the player nor change
        // the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        assertTrue(fragment.isAdded)
        assertEquals(label, views.audioTimerLabel.text)
    }

    @Test
    fun closeRecordsStopsAndRemovesThePlayer() {
        startPlayer(0, list())
        play(20)
        val binder = fragment.audioBinder!!
        val id = binder.entities[0].id
        // Closing is checked by its effects: the fragment is removed, the player is idle, the
        // connection is unbound and a record arrives.
        views.audioClosePlayImg.performClick()
        idleUntil("the player to close") { !fragment.isAdded }
        assertEquals(Player.STATE_IDLE, binder.player!!.playbackState)
        assertTrue(shadowOf(app).unboundServiceConnections.isNotEmpty())
        idleUntil("the closing record", 30000) { (history(id) ?: 0.0) >= 20.0 }
        // Unbinding the last client leaves the service stopped by itself.
        service.unbind()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun serviceRunsInTheForegroundWithTheEntryInItsNotification() {
        // Position 1 is the entry the notification must show, Four-count breathing.
        startPlayer(1, list())
        idleUntil("the notification") { shadowOf(service.get()).lastForegroundNotification != null }
        val extras = shadowOf(service.get()).lastForegroundNotification.extras
        assertEquals("Four-count breathing", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Breathe in for four, out for four.", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is named after the app_name string and must exist once the service has gone
        // to the foreground.
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.app_name)))
    }

    @Test
    fun leavingBeforeTheServiceConnectsUnbindsAndEndsTheSubscriptions() {
        host = Robolectric.buildActivity(PlayerHostActivity::class.java).setup()
        // The service cannot be bound, so no connection ever arrives and the fragment is left
        // waiting.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AudioPlayerService::class.java))
        fragment = AudioPlayerFragment().apply {
            arguments = Bundle().apply { putInt("Position", 0); putSerializable("List", ArrayList(list())) }
        }
        val fm = host.get().supportFragmentManager
        fm.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment's receive channels for player events, listed so they can be checked
        // together.
        fun receivers() = with(fragment) { listOf(onDurationReceiver, onRecordReceiver, onTimeSelectReceiver, onSleepTimeReceiver,
            onSleepTimeFinishReceiver, onVideoLaunchReceiver, onPlaybackDataReceiver, onCloseReceiver) }
        // Replacing it with a back-stack entry destroys the fragment's view but keeps the
        // fragment.
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        // The fragment unbinds even though no connection ever came.
        assertTrue(shadowOf(app).unboundServiceConnections.isNotEmpty())
        assertTrue(receivers().all { it.isClosedForReceive })
        fm.popBackStackImmediate() // the view comes back with its subscriptions open again
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(receivers().none { it.isClosedForReceive })
    }

    @Test
    fun unplayableUrlAndEndOfListShowTheirToasts() {
        // A resume point of 357 s of 360 means a few seconds of play reach the end of this
        // one-item list.
        val rain = list().first().apply { lastPlayEndSec = 357.0 }
        startPlayer(0, listOf(rain))
        play(4)
        idleUntil("the end toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.play_end) }
        tearDown() // closing stops the player, which shows play_error too
        // Cleared so the next wait sees only the new error toast.
        ShadowToast.reset()

        // a URL that answers with a picture, not audio
        rain.lastPlayEndSec = 0.0
        // A JSON round trip copies the entity with its audio url replaced by its image url.
        val json = gson.toJsonTree(rain).asJsonObject.apply { getAsJsonObject("audio").addProperty("url", rain.image) }
        // untilPlaying is false because this track never plays.
        startPlayer(0, listOf(gson.fromJson(json, Entity::class.java)), untilPlaying = false)
        idleUntil("the error toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.play_error) }
    }

    @Test
    fun videoPlaysItsHlsSourceWithFocusAndPausesTheAudio() {
        startPlayer(0, list())
        val video = list("videos").first()
        // The video screen opens while the audio player is still running.
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtra("Entity", video)).setup()
        val view = screen.get().findViewById<SuprOnePlayerView>(R.id.videoPlayerView)!!
        val videoPlayer = view.simpleExoPlayer!!
        idleUntil("the video's source") { videoPlayer.currentMediaItem != null }
        // The P1080 source is chosen when it is present.
        assertEquals(video.video!!.sources!!.first { it.resolution == "P1080" }.src,
            videoPlayer.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(videoPlayer.playWhenReady)
        // The video has requested audio focus, and the audio player must stop wanting to play.
        assertNotNull(shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager).lastAudioFocusRequest)
        idleUntil("the audio to pause") { !player.playWhenReady }

        screen.pause().stop().destroy()
        // Destroying the screen releases the view's player, and the audio is expected to play
        // again.
        assertNull(view.player)
        idleUntil("the audio to resume") { player.playWhenReady }
    }

    @Test
    fun videoWaitsWhenAudioFocusIsRefused() {
        // The next focus request will be refused, so the video loads its source but must not
        // start.
        shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtra("Entity", list("videos").first())).setup()
        val videoPlayer = screen.get().findViewById<SuprOnePlayerView>(R.id.videoPlayerView)!!.simpleExoPlayer!!
        idleUntil("the video's source") { videoPlayer.currentMediaItem != null }
        assertFalse(videoPlayer.playWhenReady)
        screen.pause().stop().destroy()
    }

    @Test
    fun sourcesAreTheDownloadedFileElseTheUrlAndTheBestHlsResolution() {
        val rain = list().first()
        val audio = MediaSourceBuilder(app, DefaultDataSourceFactory(app, "test"), "Audio")
        audio.preparePlaylist(listOf(rain))
        assertEquals(rain.audio!!.url, audio.playlist.getMediaSource(0).mediaItem.playbackProperties!!.uri.toString())
        // A one-byte file in cacheDir named by the entity id plus .mp3 is taken as the downloaded
        // copy.
        val file = File(app.cacheDir, rain.id + ".mp3").apply { writeBytes(ByteArray(1)) }
        audio.preparePlaylist(listOf(rain))
        // Preparing again replaces the playlist rather than adding to it.
        assertEquals(1, audio.playlist.size)
        assertEquals(Uri.fromFile(file), audio.playlist.getMediaSource(0).mediaItem.playbackProperties!!.uri)

        val video = list("videos").first()
        val sources = video.video!!.sources!!
        // With P1080 removed, the highest one left is taken: P720 when P480 and P720 remain, and
        // P480 when only P480 does.
        for (kept in listOf(listOf("P480", "P720"), listOf("P480"))) {
            val json = gson.toJsonTree(video).asJsonObject
            json.getAsJsonObject("video").add("sources", gson.toJsonTree(sources.filter { it.resolution in kept }))
            val builder = MediaSourceBuilder(app, DefaultDataSourceFactory(app, "test"), "Video")
            builder.preparePlaylist(listOf(gson.fromJson(json, Entity::class.java)))
            val uri = builder.playlist.getMediaSource(0).mediaItem.playbackProperties!!.uri.toString()
            assertEquals(sources.first { it.resolution == kept.last() }.src, uri)
        }
    }
}
