/*
 * Inflates fragment_dialog_reply_child and finds the views of the reply thread: the
 * pull-to-refresh wrapper, the child reply list and the input bar's avatar, lock, text field and
 * send image. The private constructor looks up each view through ViewBindings.find, which throws
 * and names the id of a view missing from the layout. Construction therefore stops at the first
 * missing view instead of leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;

/**
 * Views of fragment_dialog_reply_child: a reply with its child replies under pull-to-refresh, and
 * the input bar (avatar, lock, text, send).
 */
public final class ReplyChildBinding {

    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshSwipe;
    public final RecyclerView replyChildRecyclerView;
    public final ImageView replyUserIcon;
    public final ImageView lockCommentImg;
    public final EditText replyEditText;
    public final ImageView sendCommentImg;

    /**
     * The root cast runs before any lookup, so if the top view is not a ConstraintLayout, a
     * ClassCastException comes before any missing-id error.
     */
    private ReplyChildBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.refreshSwipe = ViewBindings.find(view, R.id.refreshSwipe);
        this.replyChildRecyclerView = ViewBindings.find(view, R.id.replyChildRecyclerView);
        this.replyUserIcon = ViewBindings.find(view, R.id.replyUserIcon);
        this.lockCommentImg = ViewBindings.find(view, R.id.lockCommentImg);
        this.replyEditText = ViewBindings.find(view, R.id.replyEditText);
        this.sendCommentImg = ViewBindings.find(view, R.id.sendCommentImg);
    }

    public static ReplyChildBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater; when it is true, inflate returns parent
        // instead of the layout's root, and the constructor's cast then depends on parent's type.
        return new ReplyChildBinding(layoutInflater.inflate(R.layout.fragment_dialog_reply_child, parent, attachToParent));
    }
}
