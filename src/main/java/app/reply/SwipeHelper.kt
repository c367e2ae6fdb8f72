package app.reply

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * What a swipe callback knows of its list, for PendingDeleteRunnable: the list, the swipes that
 * ItemTouchHelper has not cleared yet, and the callback itself.
 */
class SwipeHelper(val listener: ItemTouchHelper.Callback) {
    var recyclerView: RecyclerView? = null
    val states = ArrayList<SwipeState>()
}

/**
 * One swiped row. Settled once the row has gone out or come back; removed once ItemTouchHelper
 * has cleared its view.
 */
class SwipeState(val viewHolder: RecyclerView.ViewHolder) {
    var settled = false
    var removed = false
}
