/*
 * Handles results of editing a reply in ReplyActivity. Ordinal 1 shows a snackbar on the
 * activity's root view. Ordinal 0 with a non-null Pair finds the entity by id, updates it from the
 * CommentDto in data.getSecond(), redraws its row and shows a confirmation. The activity's loading
 * dialog is dismissed after every status.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import kotlin.Pair;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.CommentDto;
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity;

/**
 * Applies an edited reply's content and privacy to the matching entity, looked up by the String in
 * data.getFirst().
 */
public final class ReplyEditObserver implements Observer {

    public final ReplyActivity activity;

    public ReplyEditObserver(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ConstraintLayout root = this.activity.viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                Pair data = (Pair) resource.getData();
                if (data != null) {
                    int index = ViewUtils.indexOfEntity(this.activity.replyViewModel.copyEntities(), (String) data.getFirst());
                    if (index == -1) {
                        // Breaking here still reaches the loading dialog's dismissal at the end.
                        break;
                    }

                    Entity entity = this.activity.replyViewModel.copyEntities().get(index);
                    // When getSuccess() is null, the content is set to null and privacy below
                    // defaults to true. For example, a CommentDto without a success entity leaves
                    // the row private with null content.
                    Entity success = ((CommentDto) data.getSecond()).getSuccess();
                    entity.setContent(success != null ? success.getContent() : null);
                    // Both setters reach the entity through a fresh copyEntities().get(index), so
                    // they act on the entity at the looked-up position.
                    Entity updatedEntity = this.activity.replyViewModel.copyEntities().get(index);
                    Entity updatedSuccess = ((CommentDto) data.getSecond()).getSuccess();
                    boolean isPrivate;
                    if (updatedSuccess != null) {
                        isPrivate = updatedSuccess.isPrivate();
                    } else {
                        isPrivate = true;
                    }

                    updatedEntity.setPrivate(isPrivate);
                    // notifyItemChanged(index) redraws just that row, using the list index as the
                    // adapter position.
                    this.activity.replyAdapter.notifyItemChanged(index);
                    ConstraintLayout root = this.activity.viewBinding.root;
                    ViewUtils.showMessage(root, this.activity.getString(R.string.already_update_reply));
                }
            }
        }

        this.activity.getLoadingDialog().dismiss();
    }
}
