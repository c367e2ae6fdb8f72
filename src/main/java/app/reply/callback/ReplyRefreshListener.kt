/*
 * Handles a pull-to-refresh on the reply screen by emptying the view model's entities, calling
 * loadComments(false), and dismissing the layout's spinner after a fixed delay.
 */
package app.reply.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvovel.dalvovel_suprone_android.main.base.BaseReplyActivity
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReplyRefreshListener(
        private val activity: BaseReplyActivity,
        private val layout: SwipeRefreshLayout
):SwipeRefreshLayout.OnRefreshListener {
    /**
     * The activity must actually be a ReplyActivity, or the cast throws ClassCastException.
     */
    override fun onRefresh() {
        (activity as ReplyActivity).apply {
            // Entities held before the swipe are dropped before loadComments runs.
            replyViewModel.entities.clear()
            loadComments(false)
        }
        // The spinner is turned off after three seconds, whether or not loading has finished.
        activity.launch(Dispatchers.Main){
            delay(3000L)
            if(layout.isRefreshing) layout.setRefreshing(false)
        }
    }

}
