/*
 * Starts a sleep timer for each duration, in milliseconds, that arrives on the time-select
 * channel. Each new timer is stored on the hosting BaseActivity, and whatever timer was there
 * before is cancelled.
 */
package app.media.audio.timer

import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import kotlinx.coroutines.CoroutineScope

class TimeSelectObserverCoroutine(
    private val coroutineScope: CoroutineScope,
    private val fragment: AudioPlayerFragment
) {
    suspend operator fun invoke() {
                fragment.onTimeSelectReceiver = PlayerStateHolder.timeSelectChannel.openSubscription()
                for (sleepMilliseconds in fragment.onTimeSelectReceiver) {
                    val activity = fragment.activity
                    // This throws if the fragment has no activity or the activity is not a
                    // BaseActivity.
                    val baseActivity = activity as BaseActivity
                    if (sleepMilliseconds == 0L || baseActivity.countDownTimer != null) {
                        baseActivity.countDownTimer?.cancel()
                    }

                    // Remaining time and total duration both begin at the chosen length, with a
                    // 1000 ms interval.
                    SleepTimer(
                        activity = baseActivity,
                        remaining = sleepMilliseconds,
                        duration = sleepMilliseconds,
                        currentInterval = 1000L
                    ).also { baseActivity.countDownTimer = it }.start()
                }
    }

}
