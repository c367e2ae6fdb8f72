package app.reply.callback

import app.reply.ReplyEvents
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity
import app.util.ViewUtils

/**
 * Coroutine body of the reply activity's observable setup: applies every block event
 * to the entity list and resubmits it to the adapter.
 */
class BlockEventObserver(private val activity: ReplyActivity) {
    suspend fun run() {
        activity.blockSubscription = ReplyEvents.blockEvents.openSubscription()
        for (event in activity.blockSubscription) {
            // Each block event is applied to the current entities and stored back.
            activity.replyViewModel.entities = ViewUtils.applyBlock(activity.replyViewModel.copyEntities(), event)
            // A separate copy is submitted because ListAdapter skips diffing when it is handed the
            // list instance it already holds.
            activity.replyAdapter.submitList(activity.replyViewModel.copyEntities())
        }
    }
}

/**
 * Runs the block-event observer for the activity until its scope is cancelled.
 */
suspend fun observeBlockEvents(activity: ReplyActivity) = BlockEventObserver(activity).run()
