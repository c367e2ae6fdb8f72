/*
 * Defers deleting a swiped reply until the list is idle, then passes the item's chat box id to the
 * adapter's delete listener.
 */
package app.reply

import androidx.recyclerview.widget.RecyclerView
import app.chatbox.ReplyView

// Re-posts itself until no item or recover animation is running, then hands the swiped item over for deletion.
class PendingDeleteRunnable : Runnable {
    val owner: SwipeHelper
    val pending: SwipeState
    val position: Int

    constructor(owner: SwipeHelper, pending: SwipeState, position: Int) {
        this.owner = owner
        this.pending = pending
        this.position = position
    }

    override fun run() {
        val recyclerView = owner.recyclerView
        // Ends without re-posting if the list is gone or detached, the state is marked removed, or
        // the holder has lost its adapter position.
        if (recyclerView == null || !recyclerView.isAttachedToWindow || pending.removed || pending.viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        val animator = recyclerView.itemAnimator
        // Any unsettled swipe state also forces a retry.
        if ((animator != null && animator.isRunning) || owner.states.any { !it.settled }) {
            recyclerView.post(this)
            return
        }
        (owner.listener as ReplyDeleteSwipeCallback).let { callback ->
            val view = pending.viewHolder.itemView as ReplyView
            // Non-deletable items are left alone and not retried.
            if (view.data.deletable)
                callback.replyAdapter.deleteListener?.onDelete(view.chatBoxId)
        }
    }
}
