/*
 * Shows an audio player screen and connects it to AudioPlayerService, which it binds with the
 * "Position" and "List" arguments. The binder then supplies the entity to display. onCreateView
 * builds the binding by hand, obtains both view models, wires the click and seek listeners and
 * starts eight observer coroutines on Main. When the service connects, updateEntityView fills the
 * views from the binder's current entity and a ready signal is sent through PlayerStateHolder.
 * onDestroyView stops and releases the binder, unbinds the service and cancels every receiver, so
 * onCreateView must have run first.
 */
package app.media.audio.timer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.lifecycle.ViewModelProvider

import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.main.media.service.AudioPlayerService
import com.dalvovel.dalvovel_suprone_android.widget.SingleViewTouchableMotionLayout
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer

import app.base.BaseScopedFragment
import app.media.service.AudioBinder
import app.player.PlaybackSpeed
import app.player.media.PlayerStateHolder
import app.player.viewmodel.PlaybackController
import app.player.viewmodel.PlayerViewModel
import app.util.ViewUtils
import app.ui.binding.PlayerScreenBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class AudioPlayerFragment : BaseScopedFragment() {

    /**
     * Assigned in onCreateView; every listener and updateEntityView read it, so none may run
     * before the view is created.
     */
    lateinit var viewBinding: PlayerScreenBinding
    lateinit var audioPlayerViewModel: PlaybackController
    lateinit var audioPlayerApiViewModel: PlayerViewModel
    /**
     * Null until the service connects and again after onDestroyView, which is why every use goes
     * through a safe call.
     */
    var audioBinder: AudioBinder? = null

    /**
     * The eight receivers are lateinit, and onDestroyView cancels each of them unconditionally, so
     * each must be assigned before the view is destroyed or reading it throws.
     */
    lateinit var onDurationReceiver: ReceiveChannel<String>
    lateinit var onRecordReceiver: ReceiveChannel<String>
    lateinit var onTimeSelectReceiver: ReceiveChannel<Long>
    lateinit var onSleepTimeReceiver: ReceiveChannel<Long>
    lateinit var onSleepTimeFinishReceiver: ReceiveChannel<Boolean>
    lateinit var onVideoLaunchReceiver: ReceiveChannel<Boolean>
    lateinit var onPlaybackDataReceiver: ReceiveChannel<Pair<Entity, SimpleExoPlayer>>
    lateinit var onCloseReceiver: ReceiveChannel<Boolean>

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // The cast requires the service to return an AudioBinder, and currentIndex must be a
            // valid index into entities.
            val binder = iBinder as AudioBinder
            audioBinder = binder
            // onCreateView binds only when arguments exist, so this guard passes for any
            // connection made by this fragment.
            if (arguments != null) {
                updateEntityView(binder.entities[binder.currentIndex])
                // The ready signal is sent from an IO coroutine, so a suspending send never
                // blocks the main thread.
                launch(Dispatchers.IO) {
                    PlayerStateHolder.readyFlow.send(true)
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {

        }
    }

    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            when {
                // Both play buttons share one toggle: playWhenReady is set to the opposite of the
                // current isPlaying.
                view === viewBinding.audioPlayImg || view === viewBinding.audioSecondPlayImg -> {
                    audioPlayerViewModel.audioPlayer?.apply {
                        playWhenReady = !isPlaying
                    }
                    // Keep the music animation in step with the player state
                    if (audioPlayerViewModel.audioPlayer?.isPlaying == true) {
                        viewBinding.musicView.playAnimation()
                    } else {
                        viewBinding.musicView.pauseAnimation()
                    }
                }
                view === viewBinding.audioClosePlayImg -> {
                    // Closing only signals the end of playback through the channel. Its observer
                    // records the position and removes the fragment.
                    launch(Dispatchers.IO) {
                        PlayerStateHolder.sleepTimeFinishChannel.send(true)
                    }
                }
                view === viewBinding.fastForwardLabel -> {
                    // The forward step (+30000) is twice the backward step (-15000).
                    audioPlayerViewModel.seekBy(30000)
                }

                view === viewBinding.backwindLabel -> {
                    audioPlayerViewModel.seekBy(-15000)
                }

                view === viewBinding.speedLabel -> {
                    // The tag must hold a Float, since the cast fails otherwise; onCreateView
                    // stores one before the listener is attached and this branch writes one back
                    // each time.
                    val speed = view!!.tag as Float
                    // Text, tag and player speed all come from the same nextSpeed result, so the
                    // label, the stored speed and playback stay in step for the next click.
                    viewBinding.speedLabel.text =
                        audioPlayerViewModel.nextSpeed(speed).label
                    viewBinding.speedLabel.tag =
                        audioPlayerViewModel.nextSpeed(speed).speed
                    audioPlayerViewModel.audioPlayer?.setPlaybackParameters(
                        PlaybackParameters(audioPlayerViewModel.nextSpeed(speed).speed, 1.0f)
                    )
                }

                view === viewBinding.audioTimerLabel -> {
                    // An empty Bundle is attached as the dialog's arguments, and it is shown on
                    // childFragmentManager, so it belongs to this fragment.
                    val audioTimerDialogFragment = AudioTimerDialogFragment().apply {
                        arguments = Bundle()
                    }
                    audioTimerDialogFragment.show(childFragmentManager, audioTimerDialogFragment.tag)
                }
            }

        }
    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Only the release of a drag seeks, so moving the thumb does not move playback until
            // the finger lifts. Progress is in seconds and the player takes milliseconds, so
            // progress 90 seeks to 90000.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.apply {
                    audioPlayerViewModel.audioPlayer?.apply {
                        seekTo((progress * 1000).toLong())
                    }
                }
            }

        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root inflated from fragment_audio_player must be a SingleViewTouchableMotionLayout,
        // or the cast below throws ClassCastException.
        val view: View =
            layoutInflater.inflate(R.layout.fragment_audio_player, container, false)

        // Fails the same way as the generated binding when a view is missing from the layout
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val motionLayout: SingleViewTouchableMotionLayout =
            view as SingleViewTouchableMotionLayout
        // Argument order must match the PlayerScreenBinding constructor; motionLayout is passed at
        // two positions.
        viewBinding = PlayerScreenBinding(
            motionLayout,
            requireView(R.id.audioCardView),
            requireView(R.id.audioClosePlayImg),
            requireView(R.id.audioCoverImg),
            requireView(R.id.audioCurrentPlayPositionLabel),
            requireView(R.id.audioDurationLabel),
            requireView(R.id.audioPlayImg),
            motionLayout,
            requireView(R.id.audioSecondPlayImg),
            requireView(R.id.audioSecondSeekBar),
            requireView(R.id.audioSecondTitleLabel),
            requireView(R.id.audioSeekBar),
            requireView(R.id.audioTimerLabel),
            requireView(R.id.audioTitleLabel),
            requireView(R.id.backwindLabel),
            requireView(R.id.bookMarkView),
            requireView(R.id.campaignNameLabel),
            requireView(R.id.channelIcon),
            requireView(R.id.channelIconCardView),
            requireView(R.id.channelNameLabel),
            requireView(R.id.constraintLayout3),
            requireView(R.id.coverView),
            requireView(R.id.divider12),
            requireView(R.id.fastForwardLabel),
            requireView(R.id.minAudioCoverCardView),
            requireView(R.id.minAudioCoverImg),
            requireView(R.id.musicView),
            requireView(R.id.nestedScrollView),
            requireView(R.id.publishedTimeLabel),
            requireView(R.id.speedLabel),
            requireView(R.id.summaryLabel),
            requireView(R.id.summaryTitleLabel),
        )
        ViewUtils.logScreenView(
            SuproneApplication.firebaseAnalytics,
            AudioPlayerFragment::class.java.simpleName
        )
        audioPlayerViewModel =
            ViewModelProvider(this).get(
                PlaybackController::class.java
            )
        audioPlayerApiViewModel =
            ViewModelProvider(this).get(PlayerViewModel::class.java)
        // Without a context, no listeners, observers or service binding are set up, but the
        // binding is still returned.
        if (context != null) {
            val defaultSpeed: PlaybackSpeed = PlaybackSpeed.TIMES_SPEED_1_0

            viewBinding.audioTitleLabel.isSelected = true
            viewBinding.audioSecondTitleLabel.isSelected = true
            // The music animation stays hidden here; updateEntityView starts its animation once an
            // entity is shown.
            viewBinding.musicView.visibility = View.GONE

            // The default speed supplies both the visible label and the Float tag that the speed
            // click reads and advances.
            viewBinding.speedLabel.text = defaultSpeed.label
            viewBinding.speedLabel.tag = defaultSpeed.speed
            viewBinding.audioClosePlayImg.setOnClickListener(clickListener)
            viewBinding.audioPlayImg.setOnClickListener(clickListener)
            viewBinding.audioSecondPlayImg.setOnClickListener(clickListener)
            viewBinding.fastForwardLabel.setOnClickListener(clickListener)
            viewBinding.backwindLabel.setOnClickListener(clickListener)
            viewBinding.speedLabel.setOnClickListener(clickListener)
            viewBinding.audioTimerLabel.setOnClickListener(clickListener)
            viewBinding.audioSeekBar.setOnSeekBarChangeListener(seekBarListener)
            viewBinding.audioSecondSeekBar.setOnSeekBarChangeListener(seekBarListener)

            // Each subscription is opened inside its own coroutine and collected until
            // onDestroyView cancels it. All observers run on Main, where they touch the views.
            launch(Dispatchers.Main) {
                DurationObserverCoroutine(this, this@AudioPlayerFragment)()
            }
            launch(Dispatchers.Main) {
                RecordObserverCoroutine(this, this@AudioPlayerFragment)()
            }
            launch(Dispatchers.Main) {
                TimeSelectObserverCoroutine(this, this@AudioPlayerFragment)()
            }
            launch(Dispatchers.Main) {
                TimerLabelUpdater(this@AudioPlayerFragment).run()
            }
            launch(Dispatchers.Main) {
                SleepFinishObserver(this@AudioPlayerFragment).run()
            }
            launch(Dispatchers.Main) {
                VideoLaunchObserver(this@AudioPlayerFragment).run()
            }
            launch(Dispatchers.Main) {
                PlaybackObserverCoroutine(this, this@AudioPlayerFragment)()
            }
            launch(Dispatchers.Main) {
                CloseObserver(this@AudioPlayerFragment).run()
            }

            val context = context
            val arguments = arguments
            // BIND_AUTO_CREATE creates the service if it is not running. onServiceConnected is
            // called later, so the entity views stay at their layout defaults until then.
            if (context != null && arguments != null) {
                val intent = Intent()
                intent.setClass(context, AudioPlayerService::class.java)
                intent.putExtra("Position", arguments.getInt("Position"))
                intent.putExtra("List", arguments.getSerializable("List"))
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

            }
        }
        return viewBinding.topMotionLayout
    }

    /**
     * Fills both the expanded and the compact player views from one entity, converting its
     * second-based times to milliseconds for the labels and to whole seconds for the seek bars.
     */
    fun updateEntityView(entity: Entity) {
        viewBinding.musicView.playAnimation()
        // A missing campaign leaves this label as an empty string; the channel label below
        // receives null instead.
        viewBinding.campaignNameLabel.text = entity.campaign?.title ?: ""
        val title = entity.title
        // Both title labels are rewritten only when the title changes, so repeated calls for the
        // same entity leave them untouched.
        if (title != viewBinding.audioTitleLabel.text) {
            viewBinding.audioSecondTitleLabel.text = entity.title
            viewBinding.audioTitleLabel.text = entity.title
        }
        viewBinding.summaryLabel.text = entity.description
        viewBinding.publishedTimeLabel.text = ViewUtils.formatDate(
            entity.publishedTime,
            "yyyy/MM/dd"
        )
        viewBinding.channelNameLabel.text = entity.campaign?.title
        viewBinding.channelNameLabel.setOnClickListener {}
        // Without audio the duration is 0.0, giving both seek bars a max of 0 and a duration label
        // built from 0 ms.
        val duration =
            if (entity.audio != null)
                entity.audio!!.duration
            else
                0.0

        viewBinding.audioCurrentPlayPositionLabel.text =
            ViewUtils.formatDuration((1000 * entity.lastPlayEndSec).toLong())
        // Example: a duration of 125.7 s formats 125700 ms, while toInt truncates the seek bar max
        // to 125. A lastPlayEndSec of 42.9 becomes 42900 ms for the label and progress 42.
        viewBinding.audioDurationLabel.text =
            ViewUtils.formatDuration((1000 * duration).toLong())
        // The max is set before the progress, so the progress is measured against the new range;
        // both bars stay in the same seconds unit that onStopTrackingTouch multiplies by 1000.
        viewBinding.audioSeekBar.max = duration.toInt()
        viewBinding.audioSecondSeekBar.max = duration.toInt()

        viewBinding.audioSeekBar.progress = entity.lastPlayEndSec.toInt()

        viewBinding.audioSecondSeekBar.progress = entity.lastPlayEndSec.toInt()

        if (context != null) {
            // All three images use the campaign image with the same default drawable.
            ViewUtils.loadImage(
                viewBinding.audioCoverImg,
                entity.campaign?.image,
                R.drawable.svg_oval_image_view_default
            )
            ViewUtils.loadImage(
                viewBinding.channelIcon,
                entity.campaign?.image,
                R.drawable.svg_oval_image_view_default
            )
            ViewUtils.loadImage(
                viewBinding.minAudioCoverImg,
                entity.campaign?.image,
                R.drawable.svg_oval_image_view_default
            )
            // Each play button shows a pause icon while the player is playing and a play icon
            // otherwise, with separate drawables for the full and compact views.
            viewBinding.audioPlayImg.setImageResource(
                if (audioPlayerViewModel.audioPlayer?.isPlaying == true)
                    R.drawable.svg_player_pause_default
                else
                    R.drawable.svg_player_play_default
            )
            viewBinding.audioSecondPlayImg.setImageResource(
                if (audioPlayerViewModel.audioPlayer?.isPlaying == true)
                    R.drawable.svg_motion_view_pause
                else
                    R.drawable.svg_motion_view_play
            )
        }
        // updateIcon runs after both the entity and the campaign flag are set on the bookmark
        // view.
        viewBinding.bookMarkView.withEntity(entity)
        viewBinding.bookMarkView.isCampaign = true
        viewBinding.bookMarkView.updateIcon()
    }

    fun removeFragment(){

        // Nothing happens if the fragment is not attached to an activity. commit schedules the
        // removal instead of performing it immediately.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A connected binder is stopped and released before unbinding, then cleared; the service
        // is unbound whenever onCreateView bound it, connected or not. Cancelling each
        // subscription ends its collecting loop, with or without a service.
        if (context != null) {
            audioBinder?.stop()
            audioBinder?.release()
            if (arguments != null) context!!.unbindService(serviceConnection)
            audioBinder = null
            // Cancelling a receiver that was never assigned throws, because these fields are
            // lateinit.
            onDurationReceiver.cancel()
            onRecordReceiver.cancel()
            onTimeSelectReceiver.cancel()
            onSleepTimeReceiver.cancel()
            onSleepTimeFinishReceiver.cancel()
            onVideoLaunchReceiver.cancel()
            onPlaybackDataReceiver.cancel()
            onCloseReceiver.cancel()

        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Nothing is loaded here; the screen is filled from the bound service's entity and the
     * observed channels.
     */
    override fun loadData() {

    }

}
