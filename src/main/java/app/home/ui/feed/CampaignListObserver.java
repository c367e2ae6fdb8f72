/*
 * Handles each campaign-list result for a list fragment. On success it records the paging cursors
 * on the owner, puts the owner's pinned entity first, and appends the page's entities to the
 * shared ProgramPageData, deduplicating by id after each step. It then passes the merged list to
 * the owner's entity callback. On failure it shows the message in a short toast.
 */
package app.home.ui.feed;

import android.widget.Toast;

import app.tallaza.viewmodel.ProgramPageData;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

/**
 * Merges paged entity results into owner, keeping owner.entity first and ids unique. Every status
 * ends by dismissing loadingDialog and stopping refresh.
 */
public final class CampaignListObserver implements Observer<Resource<? extends CampaignList>> {
    /**
     * The fragment whose paging fields, page data, callback, dialog and refresh layout this
     * observer reads and updates.
     */
    public final BaseWithListFragment owner;

    public CampaignListObserver(BaseWithListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onChanged(Resource<? extends CampaignList> data) {
        // Any status without a case here falls through to the cleanup after the switch. EMPTY also
        // changes no data.
        switch (data.getStatus()) {
            case SUCCESS:
                CampaignList campaign = data.getData() ;
                // A success with null data updates no cursor, list or callback, but still reaches
                // the cleanup below.
                if(campaign != null) {
                    String next = campaign.getNext();
                    boolean hasNext = campaign.getHasNext();
                    // firstCursor keeps the first page's cursor. nextPage follows each later
                    // page.
                    if (owner.firstCursor == null) {
                        owner.firstCursor = next;
                    }
                    owner.nextPage = next;
                    owner.hasMoreData = hasNext;
                    //置頂貼文放在列表最前面
                    ProgramPageData pageData = owner.getCampaignListViewModel();
                    Entity pinned = owner.entity;
                    if (pinned != null) {
                        // The pinned entity is inserted at 0, and deduplication keeps the first id
                        // it sees, so the pinned copy wins. For example, [B(2), A(1)] with pinned
                        // A(1) becomes [A, B, A], then [A(1), B(2)].
                        pageData.entities.add(0, pinned);
                        // 依 id 去除重複
                        HashSet<Object> ids = new HashSet<>();
                        ArrayList<Entity> distinct = new ArrayList<>();
                        for (Entity item : pageData.entities) {
                            if (ids.add(item.getId())) {
                                distinct.add(item);
                            }
                        }
                        // The field is replaced with a new list, so any reference taken earlier
                        // still points at the old contents.
                        pageData.entities = CollectionsKt.toMutableList(distinct);
                    }
                    ProgramPageData listData = owner.getCampaignListViewModel();
                    List<Entity> list = campaign.getList();
                    // New entities are appended after the existing ones. Because deduplication
                    // keeps the first occurrence, existing [A1, B2] plus page [B2, C3] yields [A1,
                    // B2, C3], with the older B2 kept in place.
                    listData.entities.addAll(list);
                    // 依 id 去除重複
                    HashSet<Object> listIds = new HashSet<>();
                    ArrayList<Entity> distinctList = new ArrayList<>();
                    for (Entity item : listData.entities) {
                        if (listIds.add(item.getId())) {
                            distinctList.add(item);
                        }
                    }
                    listData.entities = CollectionsKt.toMutableList(distinctList);
                    EntityListCallback listener = owner.campaignListListener;
                    if (listener != null) {
                        // The callback gets the list read back through getEntities after the
                        // replacement above.
                        listener.onEntitiesLoaded(owner.getCampaignListViewModel().getEntities());
                    }
                }
                break;
            case FAILED:
                // The failure message is shown, and the paging fields and lists stay as they were.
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
