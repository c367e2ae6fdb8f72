/*
 * Merges a page of child replies into ReplyChildDialogFragment. Ordinal 0 with a non-null
 * ReplySuccess does four things: it stores hasNext and the next URL on the fragment, appends the
 * page to the view model's entities, drops later duplicates by id and submits the list to
 * childReplyAdapter. Ordinal 1 shows a snackbar. Every status then stops the swipe spinner and
 * dismisses the bottom dialog.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplySuccess;

import app.reply.model.ChildReplyListViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CommentLoadObserver implements Observer {

    public final ReplyChildDialogFragment fragment;

    public CommentLoadObserver(ReplyChildDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ConstraintLayout root = this.fragment.viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                // The scroll listener cleared hasNext when it asked; a failed page can be asked again.
                this.fragment.hasNext = this.fragment.nextApiUrl != null;
                break;
            }
            case 0: {
                ReplySuccess data = (ReplySuccess) resource.getData();
                if (data != null) {
                    // hasNext and nextApiUrl are overwritten from this page, so the most recently
                    // delivered page sets both values.
                    this.fragment.hasNext = data.getHasNext();
                    this.fragment.nextApiUrl = data.getNext();
                    ChildReplyListViewModel viewModel = this.fragment.replyChildViewModel;
                    List<Entity> list = data.getList();
                    viewModel.entities.addAll(list);
                    // keep only the first entity of each id
                    HashSet<Object> seenIds = new HashSet<>();
                    ArrayList<Entity> uniqueEntities = new ArrayList<>();
                    // Old entries are scanned first, so on an id clash the entity already listed
                    // wins over the newly loaded one. Example: entities [a, b] plus page [b', c]
                    // become [a, b, c], with b' dropped.
                    for (Entity entity : viewModel.entities) {
                        if (seenIds.add(entity.getId())) {
                            uniqueEntities.add(entity);
                        }
                    }
                    // The field is replaced by a new mutable list rather than edited in place, and
                    // the next page's addAll appends to this de-duplicated list.
                    viewModel.entities = CollectionsKt.toMutableList(uniqueEntities);
                    this.fragment.childReplyAdapter.submitList(this.fragment.replyChildViewModel.copyEntities());
                }
            }
        }

        SwipeRefreshLayout refreshSwipe = this.fragment.viewBinding.refreshSwipe;
        // This runs for every status. ChildReplyRefreshListener's three-second check only matters when no
        // status arrives.
        refreshSwipe.setRefreshing(false);
        ReplyChildDialogFragment.getBottomDialog(this.fragment).dismissSafely();
    }
}
