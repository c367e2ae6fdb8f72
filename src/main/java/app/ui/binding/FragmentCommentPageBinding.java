/*
 * Holds the views of the write-comment dialog exactly as the caller passes them. Nothing here
 * inflates or looks up views, so which view each field refers to is decided entirely by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder of the views of fragment_comment_page, the write-comment dialog.
 */
public final class FragmentCommentPageBinding {

    public final ConstraintLayout root;
    public final TextView commentCancel;
    public final EditText commentLabel;
    // the same EditText, as the rating observer reads it
    public final EditText commentContentLabel;
    public final RatingBar commentPageRatingBar;
    public final TextView commentSend;
    public final ConstraintLayout constraintLayout2;
    public final View divider13;
    public final TextView textView6;
    public final TextView writeCommentTitleLabel;

    /**
     * Several parameters share a type (TextView, ConstraintLayout), so swapped arguments still
     * compile and bind the wrong views.
     */
    public FragmentCommentPageBinding(ConstraintLayout root, TextView commentCancel, EditText commentLabel,
                                      RatingBar commentPageRatingBar, TextView commentSend,
                                      ConstraintLayout constraintLayout2, View divider13, TextView textView6,
                                      TextView writeCommentTitleLabel) {
        this.root = root;
        this.commentCancel = commentCancel;
        this.commentLabel = commentLabel;
        // Both fields receive the same argument, so there are nine parameters for ten fields, and
        // changes through either field affect one EditText.
        this.commentContentLabel = commentLabel;
        this.commentPageRatingBar = commentPageRatingBar;
        this.commentSend = commentSend;
        this.constraintLayout2 = constraintLayout2;
        this.divider13 = divider13;
        this.textView6 = textView6;
        this.writeCommentTitleLabel = writeCommentTitleLabel;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
