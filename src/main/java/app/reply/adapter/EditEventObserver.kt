package app.reply.adapter

import app.reply.ReplyEvents
import app.reply.adapter.ReplyAdapter.ReplyViewHolder
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo

/**
 * Coroutine body of the view holder's observable setup: forwards every edit event
 * of its row to the adapter's edit listener.
 */
class EditEventObserver(private val holder: ReplyViewHolder) {
    suspend fun run(){
        // Each call opens its own subscription, so every holder running this receives every
        // comment event until the coroutine is cancelled.
        for (event in ReplyEvents.editEvents.openSubscription()) {
            // Only the holder showing the edited reply passes it on, so one edit sends one request.
            if (event.first != holder.replyView.dataId) continue
            // With no listener set, the event is consumed and dropped.
            (holder.bindingAdapter as? ReplyAdapter)?.editListener?.onEdit(
                event.first,
                CommentBo(
                    event.second.content,
                    event.second.isPrivate
                )
            )
        }
    }
}
