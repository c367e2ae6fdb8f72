/*
 * Counts down for duration milliseconds, ticking every currentInterval, and forwards each
 * remaining time and the finish event to channels on PlayerStateHolder. Both are posted through
 * the activity's coroutine scope on the main dispatcher.
 */
package app.media.audio.timer

import android.os.CountDownTimer
import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SleepTimer(private val activity: BaseActivity,
                 private val remaining:Long,
                 duration:Long,
                 currentInterval:Long
):CountDownTimer(duration,currentInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Offer does not suspend, so a tick value is dropped whenever the channel cannot take it
        // at that moment.
        activity.launch(Dispatchers.Main){
            PlayerStateHolder.sleepTimeChannel.offer(millisUntilFinished)
        }
    }

    override fun onFinish() {
        // A remaining of zero ends silently; any other value sends true to sleepTimeFinishChannel when the
        // countdown ends.
        if(remaining == 0L) {
            return
        }else{
            activity.launch(Dispatchers.Main){
                PlayerStateHolder.sleepTimeFinishChannel.offer(true)
            }
        }
    }
}
