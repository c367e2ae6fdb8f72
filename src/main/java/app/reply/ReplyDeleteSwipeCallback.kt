package app.reply

import androidx.recyclerview.widget.RecyclerView
import app.chatbox.ReplyView
import app.reply.adapter.ReplyAdapter
import androidx.recyclerview.widget.ItemTouchHelper

class ReplyDeleteSwipeCallback(
    val replyRoomAdapter: ReplyAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.absoluteAdapterPosition == 0) {
            return 0
        }
        // Every item view that reaches this point must be a ReplyView, or the cast throws.
        val replyView = viewHolder.itemView as ReplyView
        // Replies not marked deletable get 0, the same value as the early return above.
        if (!replyView.data.deletable) {
            return 0
        }
        // Movement flags: drag up/down, swipe left
        return 197639
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    // Called once the swiped item has settled, then hands it over for deletion.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val view = viewHolder.itemView as ReplyView
        // Non-deletable items are never passed on.
        if (view.data.deletable)
            replyRoomAdapter.userClickListener?.onUserClick(view.chatBoxId)
    }
}
