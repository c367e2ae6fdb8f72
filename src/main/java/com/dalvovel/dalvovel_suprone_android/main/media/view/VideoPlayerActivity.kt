/*
 * Shows a single Entity passed in the intent as video in the layout's player view. onCreate builds
 * a MediaSourceBuilder tagged "Video", prepares a one-item playlist on the view's existing player,
 * takes audio focus and sends true on PlayerStateHolder.videoLaunchChannel. onDestroy gives up
 * focus, detaches and releases the player, and sends false. Both sends run in the activity's
 * MainScope.
 */
package com.dalvovel.dalvovel_suprone_android.main.media.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import app.ui.binding.PlayerBinding
import app.player.media.MediaSourceBuilder
import app.player.media.PlayerStateHolder

import app.util.logScreenView

class VideoPlayerActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    private lateinit var viewBinding: PlayerBinding

    private lateinit var mediaSourceProvider: MediaSourceBuilder

    private var entity: Entity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Firebase analytics
        logScreenView(SuproneApplication.firebaseAnalytics, this.javaClass.simpleName)

        // Get entity
        entity = intent.getSerializableExtra("Entity") as Entity

        mediaSourceProvider = MediaSourceBuilder(
            this@VideoPlayerActivity,
            DefaultDataSourceFactory(this@VideoPlayerActivity, Util.getUserAgent(this, getString(R.string.app_name))),
            "Video")

        // Set media source
        entity?.let {
            // The playlist holds only this entity, so window 0 is the video.
            mediaSourceProvider.preparePlaylist(arrayListOf(it))
            // resetPosition true starts from the beginning, and resetState false keeps the
            // player's existing state; the safe call skips preparing when the view has no player.
            viewBinding.videoPlayerView.simpleExoPlayer?.prepare(mediaSourceProvider.playlist, true, false)
            viewBinding.videoPlayerView.requestAudioFocus()
        }

        launch(Dispatchers.Main) {
            // Tells PlayerStateHolder observers that a video has opened. onDestroy emits false so
            // the flag does not stay set after this screen closes.
            PlayerStateHolder.videoLaunchChannel.send(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Focus is abandoned and the listener removed before release, so no further callbacks
        // reach the view's listener.
        viewBinding.videoPlayerView.simpleExoPlayer?.let {
            viewBinding.videoPlayerView.abandonAudioFocus()
            it.removeListener(viewBinding.videoPlayerView.playerEventListener)
            it.release()
            viewBinding.videoPlayerView.getPlayer()?.release()
            // Clears the view's reference so it no longer points at a released player.
            viewBinding.videoPlayerView.setPlayer(null)
        }

        launch(Dispatchers.Main) {
            PlayerStateHolder.videoLaunchChannel.send(false)
        }
    }
}
