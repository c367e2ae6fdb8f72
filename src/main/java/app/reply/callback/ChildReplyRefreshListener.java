/*
 * Refreshes the child reply list on a swipe. It empties the view model's entities, asks for the
 * first page for the owner's data id, and schedules a fallback that stops the spinner.
 */
package app.reply.callback;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reply.model.ReplyApiViewModel;

public final class ChildReplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ReplyChildDialogFragment owner;

    public ChildReplyRefreshListener(ReplyChildDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        this.owner.replyChildViewModel.entities.clear();
        this.owner.replyApiViewModel.getChildReply(new ReplyApiViewModel.ReplyPageKey.FirstPageKey(this.owner.data.getId()));
        // stop the refresh indicator if it is still running after three seconds
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                SwipeRefreshLayout refreshSwipe = ChildReplyRefreshListener.this.owner.viewBinding.refreshSwipe;
                if (refreshSwipe.isRefreshing()) {
                    refreshSwipe.setRefreshing(false);
                }

            }
        }, 3000L);
    }
}
