package app.reply

import androidx.recyclerview.widget.RecyclerView
import app.chatbox.ReplyView
import app.reply.adapter.ReplyAdapter
import androidx.recyclerview.widget.ItemTouchHelper

class ReplyDeleteSwipeCallback(
    val replyAdapter: ReplyAdapter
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

    // The list and the swipes in progress, as PendingDeleteRunnable reads them
    private val swipeHelper = SwipeHelper(this)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A swipe starts; it stays unsettled until its row has gone out or come back.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            swipeHelper.states.add(SwipeState(viewHolder))
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // ItemTouchHelper is done with the row: it came back, or its view left the list.
        swipeHelper.states.filter { it.viewHolder === viewHolder }.forEach {
            it.settled = true
            it.removed = true
            swipeHelper.states.remove(it)
        }
    }

    // Called once the swiped item has gone out; PendingDeleteRunnable hands it over for deletion.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipeHelper.recyclerView = viewHolder.itemView.parent as? RecyclerView
        val pending = swipeHelper.states.lastOrNull { it.viewHolder === viewHolder } ?: SwipeState(viewHolder)
        pending.settled = true
        PendingDeleteRunnable(swipeHelper, pending, viewHolder.absoluteAdapterPosition).run()
    }
}
