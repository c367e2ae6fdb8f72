/*
 * Applies the result of deleting a child reply to ReplyChildDialogFragment's list. Ordinal 1
 * redraws the whole adapter and shows a snackbar. Ordinal 0 finds the entity whose id matches the
 * String in data.getFirst(), removes it from the view model, resubmits the list to the adapter and
 * shows a message. No dialog is dismissed here.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import kotlin.Pair;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

public final class CommentDeleteObserver implements Observer {

    public final ReplyChildDialogFragment fragment;

    public CommentDeleteObserver(ReplyChildDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                // notifyDataSetChanged rebinds every row from the adapter's current list after the
                // failed delete.
                this.fragment.childReplyAdapter.notifyDataSetChanged();
                ConstraintLayout root = this.fragment.viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                List<Entity> entities = this.fragment.replyChildViewModel.copyEntities();
                Pair data = (Pair) resource.getData();
                // A null Pair passes a null id to indexOfEntity. Only a result other than -1
                // removes anything or shows the message.
                int index = ViewUtils.indexOfEntity(entities, data != null ? (String) data.getFirst() : null);
                if (index != -1) {
                    this.fragment.replyChildViewModel.entities.remove(index);
                    this.fragment.childReplyAdapter.submitList(this.fragment.replyChildViewModel.copyEntities());
                    ConstraintLayout root = this.fragment.viewBinding.root;
                    ViewUtils.showMessage(root, this.fragment.getString(R.string.already_remove));
                }
            }
        }

    }
}
