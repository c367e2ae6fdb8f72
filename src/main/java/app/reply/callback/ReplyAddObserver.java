/*
 * Applies the result of posting a child reply. On ordinal 0 with a non-null Entity, three things
 * happen: the new reply goes to the top of the child list, the parent entity's reply count in
 * replyAdapter rises by one, and a coroutine runs ReplyIdSender. Ordinal 1 shows a snackbar. The
 * bottom dialog is dismissed after every status.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.reply.adapter.ReplyAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReplyAddObserver implements Observer {

    public final ReplyChildDialogFragment fragment;

    public ReplyAddObserver(ReplyChildDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ConstraintLayout root = this.fragment.viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                Entity data = (Entity) resource.getData();
                if (data != null) {
                    // Inserting at index 0 puts the newest reply first in the list handed to
                    // childReplyAdapter.
                    this.fragment.replyChildViewModel.entities.add(0, data);
                    this.fragment.childReplyAdapter.submitList(this.fragment.replyChildViewModel.copyEntities());
                    ReplyAdapter replyAdapter = this.fragment.replyAdapter;
                    // The parent is the first entity of replyAdapter. Position 0 with count 1
                    // covers only that changed item.
                    Entity entity = replyAdapter.differ.getCurrentList().get(0);
                    // Example: a parent count of 4 becomes 5. The change is made on the entity in
                    // place, so the notify call below is what makes the row show it.
                    entity.setReplyCount(entity.getReplyCount() + 1);
                    Integer payload = 1;
                    replyAdapter.notifyItemRangeChanged(0, 1, payload);
                    // EmptyCoroutineContext adds nothing to the launch, so the coroutine runs in
                    // the context of the fragment's own scope.
                    BuildersKt.launch(this.fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReplyIdSender(this).send(continuation));
                }
            }
        }

        ReplyChildDialogFragment.getBottomDialog(this.fragment).dismissSafely();
    }
}
