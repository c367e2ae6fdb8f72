/*
 * Updates ReplyActivity after a reply delete. Ordinal 1 rebinds every reply row and shows a
 * snackbar. Ordinal 0 looks up the String id in data.getFirst(). When it is found, the entity is
 * removed from replyViewModel, the list is resubmitted, and the header entity at position 0 of
 * headerAdapter reflects the removal before a confirmation is shown.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import kotlin.Pair;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity;

import app.home.adapter.CardListAdapter;

import java.util.List;

/**
 * Removes a deleted reply and lowers the header's reply count. Unlike the load and edit observers,
 * it never dismisses the loading dialog.
 */
public final class ReplyDeleteObserver implements Observer {

    public final ReplyActivity activity;

    public ReplyDeleteObserver(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                this.activity.replyAdapter.notifyDataSetChanged();
                ConstraintLayout root = this.activity.viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                List<Entity> entities = this.activity.replyViewModel.copyEntities();
                Pair data = (Pair) resource.getData();
                // A null Pair passes a null id. Only an index other than -1 changes anything, so
                // an unknown id leaves both adapters and the count as they are.
                int index = ViewUtils.indexOfEntity(entities, data != null ? (String) data.getFirst() : null);
                if (index != -1) {
                    this.activity.replyViewModel.entities.remove(index);
                    this.activity.replyAdapter.submitList(this.activity.replyViewModel.copyEntities());
                    CardListAdapter headerAdapter = this.activity.headerAdapter;
                    Entity entity = headerAdapter.differ.getCurrentList().get(0);
                    // The count is lowered by one on the header entity in place, and only row 0 is
                    // redrawn. Example: a count of 3 becomes 2.
                    entity.setReplyCount(entity.getReplyCount() - 1);
                    headerAdapter.notifyItemChanged(0);
                    ConstraintLayout root = this.activity.viewBinding.root;
                    ViewUtils.showMessage(root, this.activity.getString(R.string.already_remove));
                }
            }
        }

    }
}
