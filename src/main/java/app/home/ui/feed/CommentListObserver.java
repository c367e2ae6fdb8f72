/*
 * Handles each comment-list result for a list fragment. On success it updates the owner's paging
 * cursors, appends the page's replies to the shared ProgramPageData with id-based deduplication,
 * and passes the merged list to the owner's reply callback. On failure it shows the message in a
 * toast. No pinned item is inserted here.
 */
package app.home.ui.feed;

import android.widget.Toast;

import app.tallaza.viewmodel.ProgramPageData;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CommentList;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

/**
 * Merges paged comment results into owner. Every status, Loading included, ends by dismissing
 * loadingDialog and stopping the refresh spinner.
 */
public final class CommentListObserver implements Observer<Resource<? extends CommentList>> {
    public final BaseWithListFragment owner;

    public CommentListObserver(BaseWithListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onChanged(Resource<? extends CommentList> data) {
        switch (data.getStatus()) {
            case SUCCESS:
                CommentList replies = data.getData() ;
                // A success with null data leaves the cursors and replies untouched, but still
                // reaches the cleanup after the switch.
                if(replies != null) {
                    String next = replies.getNext();
                    boolean hasNext = replies.getHasNext();
                    // firstCursor keeps the first page's cursor. nextPage follows each later
                    // page.
                    if (owner.firstCursor == null) {
                        owner.firstCursor = next;
                    }
                    owner.nextPage = next;
                    owner.hasMoreData = hasNext;
                    // Replies live in the same ProgramPageData holder that the campaign observer
                    // fills with entities.
                    ProgramPageData pageData = owner.getCampaignListViewModel();
                    List<ReplyData> list = replies.getList();
                    // Replies are appended and then deduplicated, keeping the first seen. For
                    // example, existing [r1, r2] plus page [r2, r3] gives [r1, r2, r3], with the
                    // older r2 kept.
                    pageData.replies.addAll(list);
                    // 依 id 去除重複
                    HashSet<Object> ids = new HashSet<>();
                    ArrayList<ReplyData> distinct = new ArrayList<>();
                    for (ReplyData reply : pageData.replies) {
                        if (ids.add(reply.getId())) {
                            distinct.add(reply);
                        }
                    }
                    // The field is replaced with a new list, so references obtained before this
                    // point still see the old list.
                    pageData.replies = CollectionsKt.toMutableList(distinct);
                    ReplyListCallback callback = owner.commentListListener;
                    if (callback != null) {
                        callback.onRepliesLoaded(owner.getCampaignListViewModel().getReplies());
                    }
                }
                break;
            case FAILED:
                Toast.makeText(owner.getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case EMPTY:

                break;
        }

        owner.loadingDialog.dismissSafely();
        // The refresh layout may be null, so it is checked before the spinner is stopped.
        if (owner.swipeRefreshLayout != null) {
            owner.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
