/*
 * Reacts to a comment-page Resource: on status ordinal 0 with data it fills the fragment's content
 * label and rating bar from a CommentPageRating, and on ordinal 1 it shows the resource message on
 * the fragment root. Any other status leaves the views alone, and the loading dialog is dismissed
 * on every change whatever the status.
 */
package app.program.comment;

import androidx.lifecycle.Observer;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CommentPageRating;

import app.util.ViewUtils;

public final class CommentPageObserver<T> implements Observer<Resource> {
    public final CommentPageFragment fragment;

    public CommentPageObserver(CommentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource resource) {
        // 0: 成功, 1: 失败
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            CommentPageRating data = (CommentPageRating) resource.getData();
            if (data != null) {
                fragment.viewBinding.commentContentLabel.setText(data.getContent());
                fragment.viewBinding.commentPageRatingBar.setRating(data.getRating());
            }
        } else if (ordinal == 1) {
            ViewUtils.showMessage(fragment.viewBinding.getRoot(), resource.getMessage());
        }
        fragment.loadingDialogFragment.dismiss();
    }
}
