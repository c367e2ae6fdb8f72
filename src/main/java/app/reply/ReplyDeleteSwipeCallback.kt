package app.reply

import androidx.recyclerview.widget.RecyclerView
import app.chatbox.ReplyView
import app.reply.adapter.ReplyAdapter
import app.chatbox.swipe.v_2

class ReplyDeleteSwipeCallback(
    val replyRoomAdapter: ReplyAdapter
) : v_2.d() {

    override fun e(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.e() == 0) {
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
}
