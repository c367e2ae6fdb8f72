/*
 * Merges paged replies into ReplyActivity. On a non-null ReplySuccess it does four things: it
 * records hasMore and the next URL on the activity, appends the page to replyViewModel's entities,
 * removes later duplicates by id and submits the result to replyAdapter. A failed load sets
 * hasMore from whether a next URL is known.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplySuccess;
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity;

import app.reply.model.ReplyListViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Handles paged reply loads. Ordinal 1 shows the resource on the root view and ordinal 0 merges a
 * page; any other status only dismisses the loading dialog.
 */
public final class ReplyLoadObserver implements Observer {

    public final ReplyActivity activity;

    public ReplyLoadObserver(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ConstraintLayout root = this.activity.viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                // The scroll listener cleared hasMore when it asked; a failed page can be asked again.
                ReplyActivity.setHasMore(this.activity, this.activity.nextApiUrl != null);
                break;
            }
            case 0: {
                ReplySuccess data = (ReplySuccess) resource.getData();
                if (data != null) {
                    // hasMore is set through ReplyActivity.setHasMore rather than a field. Both it
                    // and nextApiUrl are taken from this page, so the latest page's values replace
                    // earlier ones.
                    ReplyActivity.setHasMore(this.activity, data.getHasNext());
                    this.activity.nextApiUrl = data.getNext();
                    ReplyListViewModel viewModel = this.activity.replyViewModel;
                    List<Entity> list = data.getList();
                    viewModel.entities.addAll(list);
                    // keep only the first entity of each id
                    HashSet<Object> seenIds = new HashSet<>();
                    ArrayList<Entity> uniqueEntities = new ArrayList<>();
                    // Earlier entries are scanned first, so an id already listed keeps its
                    // existing entity. Example: [a, b] plus page [b', c] yields [a, b, c].
                    for (Entity entity : viewModel.entities) {
                        if (seenIds.add(entity.getId())) {
                            uniqueEntities.add(entity);
                        }
                    }
                    // Replacing the field with a new mutable list keeps the de-duplicated order
                    // for the next page's addAll.
                    viewModel.entities = CollectionsKt.toMutableList(uniqueEntities);
                    this.activity.replyAdapter.submitList(this.activity.replyViewModel.copyEntities());
                }
            }
        }

        // This also runs when ordinal 0 brings null data, so the loading dialog never stays open
        // after an empty result.
        this.activity.getLoadingDialog().dismiss();
    }
}
