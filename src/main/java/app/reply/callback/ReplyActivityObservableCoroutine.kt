package app.reply.callback

import app.reply.ReplyEvents
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity

/**
 * Coroutine body of the reply activity's observable setup: finishes the activity
 * on every close event.
 */
class ReplyActivityObservableCoroutine(private val activity: ReplyActivity) {
    suspend fun run(){
        // The subscription is kept on the activity. Any event finishes the activity, whatever its
        // Boolean value.
        activity.closeCallback = ReplyEvents.closeEvents.openSubscription()
        for (closed in activity.closeCallback) {
            activity.finish()
        }
    }
}

/**
 * Runs the close-event observer for the activity until its scope is cancelled.
 */
suspend fun observeReplyEvents(activity: ReplyActivity) = ReplyActivityObservableCoroutine(activity).run()
