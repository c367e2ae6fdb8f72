/*
 * Runs audio playback for a list of Entity items as a bound foreground service. onBind fills an
 * AudioBinder from the intent extras. It then builds a SimpleExoPlayer over the playlist that
 * MediaSourceBuilder makes from those same entities, and attaches a PlayerNotificationManager
 * whose posting and cancelling move the service to the foreground and stop it. The notification
 * adapter and the player listener both read the binder's entities by the player's current window
 * index, so the list order must match the playlist order. onUnbind detaches the notification and
 * releases the player.
 */
package com.dalvovel.dalvovel_suprone_android.main.media.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.widget.Toast

import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import app.player.media.MediaSourceBuilder
import app.media.service.AudioBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class AudioPlayerService : Service(), CoroutineScope by MainScope() {

    private lateinit var audioBinder: AudioBinder

    private lateinit var playerNotification: PlayerNotificationManager

    private lateinit var mediaSourceProvider: MediaSourceBuilder

    /**
     * Marks the stream as music media; it is passed with handleAudioFocus set to false, so the
     * player does not request audio focus itself.
     */
    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // Each posted notification, updates included, puts the service in the foreground under
            // NOTIFICATION_ID, the same id given to the manager.
            startForeground(notificationId, notification)
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Cancelling the notification, whether by the user or by the manager, ends the
            // service.
            stopSelf()
        }
    }

    private val mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentText(player: Player): CharSequence? {
            // Window index i maps to entities[i] because the playlist was built from this same
            // list in the same order; an index past the end of the list would throw.
            return audioBinder.entities[player.currentWindowIndex].description
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            return audioBinder.entities[player.currentWindowIndex].title
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // Returns null, so tapping the notification opens nothing.
            return null
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            // Holds the cover only if Glide delivers it before into() returns, for example from
            // its memory cache; otherwise null is returned and the notification has no large icon
            // until callback.onBitmap runs.
            var result: Bitmap? = null

            // Get Current Cover Art
            Glide.with(this@AudioPlayerService)
                .asBitmap()
                .load(audioBinder.entities[player.currentWindowIndex].campaign?.image)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        result = resource
                        // A cover that arrives after the return reaches the notification here
                        callback.onBitmap(resource)
                    }

                    // Nothing needs releasing here: the bitmap is handed to the notification, not
                    // shown in a view.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            return result
        }
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // playWhenReady is ignored and only the state decides the action; STATE_BUFFERING
            // matches no branch and does nothing.
            when(playbackState) {
                Player.STATE_IDLE-> {
                    Toast.makeText(this@AudioPlayerService, getString(R.string.play_error), Toast.LENGTH_SHORT).show()
                }
                Player.STATE_READY -> {
                    // Runs on every change into READY, for example after each buffering pause, not
                    // only the first time.
                    audioBinder.start()
                    audioBinder.recordDuration()
                    audioBinder.recordEndSec()
                }
                Player.STATE_ENDED -> {
                    Toast.makeText(this@AudioPlayerService, getString(R.string.play_end), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            audioBinder.player?.currentWindowIndex.toString()
            // Only automatic moves to the next item and seek adjustments resync currentIndex and
            // restart; for other reasons, such as a user seek, the stored index is kept, while
            // duration and end second are still recorded below.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
                audioBinder.currentIndex = audioBinder.player?.currentWindowIndex ?: 0
                audioBinder.start()
            }
            audioBinder.recordDuration()
            audioBinder.recordEndSec()
        }
    }

    override fun onBind(intent: Intent?): IBinder {

        // A new binder is made on each bind, so state from an earlier bind is not carried over.
        audioBinder = AudioBinder(this)

        intent?.let {
            // Defaults to the first item when no Position extra is given.
            audioBinder.currentIndex = it.getIntExtra("Position", 0)
            it.getSerializableExtra("List")?.let { list ->
                audioBinder.entities = list as List<Entity>
            }
            // Converts the saved second to milliseconds, e.g. a lastPlayEndSec of 42 gives 42000;
            // currentIndex must be within entities or this throws.
            audioBinder.resumePositionMs = (audioBinder.entities[audioBinder.currentIndex].lastPlayEndSec * 1000).toLong()

            mediaSourceProvider = MediaSourceBuilder(
                this@AudioPlayerService,
                DefaultDataSourceFactory(this@AudioPlayerService, Util.getUserAgent(this@AudioPlayerService, getString(R.string.app_name))),
                "Audio").apply {
                preparePlaylist(audioBinder.entities)
            }

            // Build player
            audioBinder.player = SimpleExoPlayer.Builder(this).build()

            // Set player
            audioBinder.player?.let {
                it.setAudioAttributes(audioAttributes, false)
                // Both reset flags are true, so playback would begin at the start of the first
                // window; the seekTo below then moves it to the stored item and offset.
                it.prepare(mediaSourceProvider.playlist, true, true)
                it.seekTo(audioBinder.currentIndex, audioBinder.resumePositionMs)
                it.addListener(playerListener)
                // Playback begins as soon as the player reaches READY.
                it.playWhenReady = true
            }

            // Set notification
            playerNotification = PlayerNotificationManager.createWithNotificationChannel(
                this@AudioPlayerService,
                getString(R.string.app_name),
                R.string.playback_channel_name,
                R.string.playback_channel_description,
                NOTIFICATION_ID,
                mediaDescriptionAdapter,
                notificationListener
            )
            // Adds previous and next buttons to the notification.
            playerNotification.setUseNavigationActions(true)
            playerNotification.setPlayer(audioBinder.player)
        }
        return audioBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopSelf()

        // The notification is detached before the player is released, so the manager is no longer
        // driving a released player.
        playerNotification.setPlayer(null)

        audioBinder.player?.release()

        return true
    }

    companion object {
        private const val NOTIFICATION_ID = 1
    }
}
