/*
 * Inflates the reply screen layout. The private constructor resolves each child by id through
 * ViewBindings.find, so inflate is the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;

/**
 * Views of activity_reply: the back button, the reply list under its pull-to-refresh, and the
 * input bar (avatar, lock, text, send).
 */
public final class ActivityReplyBinding {

    public final ConstraintLayout root;
    public final ImageView replyBackImg;
    public final SwipeRefreshLayout refreshSwipe;
    public final RecyclerView replyRecyclerView;
    public final ImageView replyUserIcon;
    public final ImageView lockCommentImg;
    public final EditText replyEditText;
    public final ImageView sendCommentImg;

    private ActivityReplyBinding(View view) {
        // Throws ClassCastException unless the layout's top-level view is a ConstraintLayout.
        this.root = (ConstraintLayout) view;
        // What a field holds when its id is absent depends on ViewBindings.find.
        this.replyBackImg = ViewBindings.find(view, R.id.replyBackImg);
        this.refreshSwipe = ViewBindings.find(view, R.id.refreshSwipe);
        this.replyRecyclerView = ViewBindings.find(view, R.id.replyRecyclerView);
        this.replyUserIcon = ViewBindings.find(view, R.id.replyUserIcon);
        this.lockCommentImg = ViewBindings.find(view, R.id.lockCommentImg);
        this.replyEditText = ViewBindings.find(view, R.id.replyEditText);
        this.sendCommentImg = ViewBindings.find(view, R.id.sendCommentImg);
    }

    public static ActivityReplyBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent leaves the root detached and without parent layout params
        // until the caller adds it.
        return new ActivityReplyBinding(layoutInflater.inflate(R.layout.activity_reply, null, false));
    }
}
