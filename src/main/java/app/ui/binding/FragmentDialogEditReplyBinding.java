/*
 * Inflates the edit-reply dialog layout and binds its four children by id through
 * ViewBindings.find. The private constructor leaves inflate as the only entry point.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;

/**
 * Views of fragment_dialog_edit_reply: avatar, lock, send, and the reply text.
 */
public final class FragmentDialogEditReplyBinding {

    public final ConstraintLayout root;
    public final ImageView userIcon;
    public final ImageView lockCommentImg;
    public final ImageView sendEditImg;
    public final EditText editReply;

    private FragmentDialogEditReplyBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.userIcon = ViewBindings.find(view, R.id.userIcon);
        this.lockCommentImg = ViewBindings.find(view, R.id.lockCommentImg);
        this.sendEditImg = ViewBindings.find(view, R.id.sendEditImg);
        this.editReply = ViewBindings.find(view, R.id.editReply);
    }

    /**
     * When attachToParent is true, LayoutInflater.inflate returns the parent instead of the layout
     * root, so the constructor's ConstraintLayout cast and lookups then apply to the parent.
     */
    public static FragmentDialogEditReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDialogEditReplyBinding(layoutInflater.inflate(R.layout.fragment_dialog_edit_reply, parent, attachToParent));
    }
}
