/*
 * Ties an ExoPlayer-backed PlayerView to Android audio focus. The init block builds a
 * SimpleExoPlayer, attaches it to the view with an event listener, then prepares the API 26+ focus
 * request. requestAudioFocus sends its result code through a map of lambdas. System focus changes
 * and player state changes go through their own maps the same way. Each reaction either sets
 * playWhenReady or abandons focus, and codes with no map entry are ignored.
 */
package com.dalvovel.dalvovel_suprone_android.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.util.AttributeSet
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock

open class SuprOnePlayerView(context: Context, attrs: AttributeSet?): PlayerView(context, attrs) {

    private var player: SimpleExoPlayer? = null

    /**
     * Holds the last requestAudioFocus result; the initial -1 matches no key of
     * focusRequestCallbacks.
     */
    private var audioFocusResult : Int = -1 // Audio focus result

    /**
     * Assigned only on API 26+, so it may be read only behind the same SDK check, as
     * requestAudioFocus and abandonAudioFocus do; otherwise it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioFocusRequest: AudioFocusRequest // Audio focus request
    private lateinit var audioAttributes: AudioAttributes // Audio attributes

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager // system service

    /**
     * The lambdas are created during construction but read player only when invoked, so they act
     * on the player built later in init.
     */
    private val focusRequestCallbacks: HashMap<Int, () -> Unit> = hashMapOf(
        AudioManager.AUDIOFOCUS_REQUEST_GRANTED to requestGrantedCallback(),
        AudioManager.AUDIOFOCUS_REQUEST_FAILED to requestFailedCallback(),
        AudioManager.AUDIOFOCUS_REQUEST_DELAYED to requestDelayedFocusCallback()
    )

    /**
     * After a DELAYED request, a later AUDIOFOCUS_GAIN runs focusGainCallback, which calls
     * requestAudioFocus again; on GRANTED, playback starts.
     */
    private val focusChangeCallbacks: HashMap<Int, () -> Unit> = hashMapOf(
        AudioManager.AUDIOFOCUS_GAIN to focusGainCallback(),
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT to focusGainCallback(),
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE to focusGainTransExclusiveCallback(),
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK to focusGainTransMayDuckCallback(),
        AudioManager.AUDIOFOCUS_LOSS to focusLossCallback(),
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT to focusLossTransCallback(),
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK to focusLossTransCanDuckCallback()
    )

    // Keys are player playback states
    private val playerStateCallbacks: HashMap<Int, () -> Unit> = hashMapOf(
        Player.STATE_IDLE to playerIdleCallback(),
        Player.STATE_ENDED to playerEndedCallback()
    )

    /**
     * Only STATE_IDLE and STATE_ENDED have entries, so buffering and ready states do nothing; both
     * listed states and any playback error release focus.
     */
    val playerEventListener = object: Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            playerStateCallbacks[playbackState]?.invoke()
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            abandonAudioFocus()
        }
    }

    val simpleExoPlayer : SimpleExoPlayer?
        get() = player

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * text order and buildAudioFocusRequest passes this listener on.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        focusChangeCallbacks[focusChange]?.invoke()
    } // Audio focus listener

    init {
        val renderersFactory = DefaultRenderersFactory(context)
        val defaultTrackSelector = DefaultTrackSelector(context)
        val defaultLoadControl = DefaultLoadControl()
        val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
        // Uses the constructing thread's looper, or the main looper when that thread has none;
        // player calls belong on that looper's thread.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val analyticsCollector = AnalyticsCollector(Clock.DEFAULT)
        player = SimpleExoPlayer.Builder(context, renderersFactory, defaultTrackSelector, DefaultMediaSourceFactory(context), defaultLoadControl,
            bandwidthMeter, analyticsCollector).setClock(Clock.DEFAULT).setLooper(looper).build()
        setPlayer(player)
        player?.addListener(playerEventListener)
        buildAudioFocusRequest()
    }

    // -- Build Audio Focus Request
    private fun buildAudioFocusRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AudioAttributes
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            // Build AudioFocusRequest
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(audioAttributes) // Set AudioAttributes
                .setAcceptsDelayedFocusGain(true) // For API lvl 26 or higher
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build()
        }
    }

    // -- Request Audio Focus
    fun requestAudioFocus() {
        // Both branches ask for transient gain for music; the result both sets audioFocusResult
        // and picks a callback, so FAILED and DELAYED leave playback untouched.
        audioFocusResult = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) audioManager.requestAudioFocus(audioFocusRequest)  // For device build version is over 8.0 or higher
        else audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)  // For device build version under 8.0
        // Call method with result
        if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) player?.playWhenReady = true
        focusRequestCallbacks[audioFocusResult]?.invoke()
    }

    // -- Abandon Audio Focus
    fun abandonAudioFocus() {
        // Passes the same request object or listener used to request focus, so the system can
        // match the earlier request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) audioManager.abandonAudioFocusRequest(audioFocusRequest)
        else audioManager.abandonAudioFocus(audioFocusListener)
    }

    private fun requestGrantedCallback(): () -> Unit = { player?.playWhenReady = true }
    private fun requestFailedCallback(): () -> Unit = { /* Nothing Todo here */ }
    private fun requestDelayedFocusCallback(): () -> Unit = { /* Nothing Todo here */ }
    private fun focusGainCallback(): () -> Unit = { requestAudioFocus() }
    private fun focusGainTransExclusiveCallback(): () -> Unit = { /* Nothing Todo here */ }
    private fun focusGainTransMayDuckCallback(): () -> Unit = { /* Nothing Todo here */ }
    /**
     * Permanent loss pauses and gives focus up, so playing again needs a new requestAudioFocus
     * call; transient loss on the next line only pauses and keeps focus registered for the later
     * gain.
     */
    private fun focusLossCallback(): () -> Unit = { player?.playWhenReady = false; abandonAudioFocus(); }
    private fun focusLossTransCallback(): () -> Unit = { player?.playWhenReady = false }
    private fun focusLossTransCanDuckCallback(): () -> Unit = { /* Nothing Todo here */ }
    private fun playerIdleCallback(): () -> Unit = { abandonAudioFocus() }
    private fun playerEndedCallback(): () -> Unit = { abandonAudioFocus() }
}
