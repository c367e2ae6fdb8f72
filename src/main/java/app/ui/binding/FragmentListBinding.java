/*
 * Binds the fragment_list layout. inflate creates the view tree, looks up the list, the no-result
 * label and the swipe-refresh view by id, then builds the binding from them. Each of the list,
 * root and swipe views is exposed twice, under a general field name and under its layout id name,
 * and both fields of a pair hold the same object. The root view is cast to ConstraintLayout, so
 * the layout's root must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;

public final class FragmentListBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TextView noResultLabel;
    public final SwipeRefreshLayout refreshLayout;
    // The same views under their layout ids, as the list screens read them.
    public final RecyclerView listRecyclerView;
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout refreshSwipe;

    public FragmentListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.noResultLabel = textView;
        this.refreshLayout = swipeRefreshLayout;
        this.listRecyclerView = recyclerView;
        this.rootView = constraintLayout;
        this.refreshSwipe = swipeRefreshLayout;
    }

    // Inflates fragment_list; throws with the resource name of the first required view that is missing.
    public static FragmentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand only when attachToParent is true.
        // So viewGroup may be null only when attachToParent is false. If a later lookup throws,
        // the root has already been added to viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Lookups run in the order listRecyclerView, noResultLabel, refreshSwipe, and the first
        // missing view decides the message. For example, if the label and the swipe view are both
        // missing, the exception names noResultLabel.
        RecyclerView listRecyclerView = (RecyclerView) root.findViewById(R.id.listRecyclerView);
        if (listRecyclerView != null) {
            TextView textView = (TextView) root.findViewById(R.id.noResultLabel);
            if (textView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshSwipe);
                if (swipeRefreshLayout != null) {
                    return new FragmentListBinding((ConstraintLayout) root, listRecyclerView, textView, swipeRefreshLayout);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.refreshSwipe)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.noResultLabel)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.listRecyclerView)));
    }
}
