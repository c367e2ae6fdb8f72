/*
 * Reacts to the result of a block request started by BlockAuthorClickListener. Ordinal 1 shows a
 * snackbar on the fragment's root view. Ordinal 0, when it has a non-null Boolean and the fragment
 * has an entity, does two things: it launches a coroutine on the immediate main dispatcher that
 * sends a BlockEventSender with the entity and flag, then it dismisses the fragment. The loading
 * dialog is dismissed after the switch, whatever the status.
 */
package app.reply.callback;

import androidx.lifecycle.Observer;
import app.util.ViewUtils;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.ui.binding.ReplySettingBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BlockResultObserver implements Observer {

    public final ReplySettingDialogFragment fragment;

    public BlockResultObserver(ReplySettingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1: {
                ReplySettingBinding viewBinding = this.fragment.viewBinding;
                ConstraintLayout root = viewBinding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            }
            case 0: {
                Boolean data = (Boolean) resource.getData();
                // A null Boolean or a null entity skips both the launch and the fragment.dismiss()
                // call.
                if (data != null) {
                    boolean blocked = data;
                    Entity entity = this.fragment.entity;
                    if (entity != null) {
                        // The lambda captures entity and blocked as locals, so a later change to
                        // fragment.entity does not alter what is handed to BlockEventSender.
                        BuildersKt.launch(this.fragment, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, (scope, continuation) -> new BlockEventSender(entity, blocked, this).send(continuation));
                        this.fragment.dismiss();
                    }
                }
            }
        }

        this.fragment.loadingDialogFragment.dismiss();
    }
}
