/*
 * Wraps the comment list fragment layout, which has a RecyclerView and a SwipeRefreshLayout under
 * a LinearLayout root. inflate builds the view against an optional parent, attaches it if asked,
 * then looks up both children and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;

public final class RefreshListBinding {

    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    // The same views under their fragment_comment ids, as the comments tab reads them.
    public final LinearLayout root;
    public final RecyclerView commentRecyclerView;
    public final SwipeRefreshLayout refreshSwipe;

    public RefreshListBinding(LinearLayout linearLayout, RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.root = linearLayout;
        this.commentRecyclerView = recyclerView;
        this.refreshSwipe = swipeRefreshLayout;
    }

    /**
     * Returns rootView, which is also the root field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflates fragment_comment; throws with the resource name of the first required view that is missing.
    public static RefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot false keeps the add in the
        // branch below.
        View root = layoutInflater.inflate(R.layout.fragment_comment, viewGroup, false);
        // viewGroup must be non-null here, and the add happens before the lookups, so a failed
        // lookup leaves the root already added to the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // id is reassigned before each lookup so the throw names the one that returned null; with
        // commentRecyclerView found and refreshSwipe missing, the message names refreshSwipe.
        int id = R.id.commentRecyclerView;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
        if (recyclerView != null) {
            id = R.id.refreshSwipe;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(id);
            if (swipeRefreshLayout != null) {
                // The inflated root must be a LinearLayout.
                return new RefreshListBinding((LinearLayout) root, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


}
