/*
 * Reacts to LiveData results for a reply screen held as a ReplyActivity. Mode 0 handles the loaded
 * post: with data it shows the post as the single header item, stores its title and requests the
 * first page of replies; with status ordinal 1 it shows the message. Mode 1 handles a posted
 * reply: with data it puts the reply first in the list and adds one to the header's reply count.
 * Both modes then dismiss the loading dialog, and mode 0 also stops the pull-to-refresh spinner.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.adapter.CardListAdapter;
import app.reply.model.ReplyApiViewModel;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity;

public final class ReplyObserver implements Observer {
    public final int mode;
    /**
     * Typed as ReplyActivity, unlike the Object targets of the click listeners, so no cast is
     * needed.
     */
    public final ReplyActivity target;

    @Override
    public final void onChanged(Object it) {
        switch(this.mode) {
            case 0:
                Resource result = (Resource)it;
                // Branches on the status enum's position: 0 uses the data, 1 shows the message,
                // and any other status does nothing here but still reaches the cleanup below.
                switch(result.getStatus().ordinal()) {
                    case 0:
                        Entity data = (Entity)result.getData();
                        // Without data nothing is shown and no replies are requested, but the
                        // loading dialog and refresh spinner are still cleared.
                        if(data != null) {
                            ReplyActivity.getHeaderAdapter(this.target).differ.submitList(CollectionsKt.listOf(data));
                            ReplyActivity replyActivity = this.target;
                            // The header adapter is given a one-item list, so index 0 is the only
                            // entry read for the title.
                            String title = replyActivity.headerAdapter.differ.getCurrentList().get(0).getTitle();
                            replyActivity.postTitle = title;
                            ReplyApiViewModel replyApiViewModel = ReplyActivity.getReplyApiViewModel(this.target);
                            String postId = this.target.postId;
                            // postId must be set on the activity; a null id throws here, after the
                            // header is shown and before replies are requested.
                            Intrinsics.checkNotNull(postId);
                            // The reply request starts from a first-page key built from the post
                            // id.
                            replyApiViewModel.getReply(new ReplyApiViewModel.ReplyPageKey.FirstPageKey(postId));
                        }
                        break;
                    case 1:
                        ConstraintLayout root = ReplyActivity.getViewBinding(this.target).root;
                        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                        ViewUtils.showMessage(root, result.getMessage());
                        break;
                    default:
                        break;
                }

                // Runs for every status in mode 0, so the dialog closes whether or not the load
                // produced data.
                this.target.getLoadingDialog().dismiss();
                SwipeRefreshLayout refreshSwipe = ReplyActivity.getViewBinding(this.target).refreshSwipe;
                Intrinsics.checkNotNullExpressionValue(refreshSwipe, "viewBinding.refreshSwipe");
                // Clears the pull-to-refresh indicator; mode 1 leaves it untouched.
                refreshSwipe.setRefreshing(false);
                break;
            case 1:
                Resource replyResult = (Resource)it;
                switch(replyResult.getStatus().ordinal()) {
                    case 0:
                        Entity e = (Entity)replyResult.getData();
                        if(e != null) {
                            // Inserting at position 0 makes the new reply appear first; the
                            // adapter is then given the list returned by copyEntities.
                            ReplyActivity.getReplyViewModel(this.target).entities.add(0, e);
                            this.target.replyAdapter.submitList(this.target.replyViewModel.copyEntities());
                            CardListAdapter headerAdapter = ReplyActivity.getHeaderAdapter(this.target);
                            // Reads the header row that mode 0 filled; if the header list is still
                            // empty, get(0) throws.
                            Entity header = headerAdapter.differ.getCurrentList().get(0);
                            // The Entity is changed in place, for example a count of 4 becoming 5.
                            // The differ sees no new list, so notifyItemChanged(0) is what redraws
                            // the header.
                            header.setReplyCount(header.getReplyCount() + 1);
                            headerAdapter.notifyItemChanged(0);
                        }
                        break;
                    case 1:
                        ConstraintLayout root = ReplyActivity.getViewBinding(this.target).root;
                        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                        ViewUtils.showMessage(root, replyResult.getMessage());
                        break;
                    default:
                        break;
                }

                // Mode 1 only closes the loading dialog; the refresh spinner is not touched here.
                this.target.getLoadingDialog().dismiss();
                break;
            default:
                throw null;
        }

    }

    public ReplyObserver(int mode, ReplyActivity target) {
        this.mode = mode;
        this.target = target;
    }


}
