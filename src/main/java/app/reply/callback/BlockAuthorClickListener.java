/*
 * Handles a click that blocks the author of the fragment's entity. It shows the fragment's loading
 * dialog, posts the author id through the fragment's BlockListApiViewModel, then cancels the
 * AlertDialog. The outcome arrives through BlockResultObserver, which dismisses the loading
 * dialog.
 */
package app.reply.callback;

import android.app.AlertDialog;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.api.viewmodel.BlockListApiViewModel;
import app.dialog.LoadingDialog;

import androidx.fragment.app.FragmentManager;

public final class BlockAuthorClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ReplySettingDialogFragment fragment;

    public BlockAuthorClickListener(AlertDialog dialog, ReplySettingDialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoadingDialog loadingDialog = this.fragment.loadingDialogFragment;
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        // The loading dialog is shown before the request is made. BlockResultObserver dismisses
        // it for every status.
        loadingDialog.show(fragmentManager, this.fragment.loadingDialogFragment.getTag());
        BlockListApiViewModel apiViewModel = this.fragment.apiViewModel;

        Entity entity = this.fragment.entity;
        Author author;
        String authorId;
        // Any link of entity, author and id may be null. When one is, an empty string is posted
        // instead, so postBlocked is reached on every click.
        if (entity == null || (author = entity.getAuthor()) == null || (authorId = author.getId()) == null) {
            authorId = "";
        }

        apiViewModel.postBlocked(authorId);
        this.dialog.cancel();
    }
}
