package app.reply.callback

import app.reply.ReplyEvents
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity

/**
 * Coroutine body of the reply activity's observable setup: finishes the activity
 * on every close event.
 */
class CloseEventObserver(private val activity: ReplyActivity) {
    suspend fun run(){
        // The subscription is kept on the activity. Any event finishes the activity, whatever its
        // Boolean value.
        activity.closeSubscription = ReplyEvents.closeEvents.openSubscription()
        for (closed in activity.closeSubscription) {
            activity.finish()
        }
    }
}

/**
 * Runs the close-event observer for the activity until its scope is cancelled.
 */
suspend fun observeCloseEvents(activity: ReplyActivity) = CloseEventObserver(activity).run()
