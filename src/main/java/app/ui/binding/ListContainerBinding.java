/*
 * Holds a LinearLayout root and one RecyclerView, which recyclerView and homeDetailRecyclerView
 * both refer to.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout root;
    public final RecyclerView homeDetailRecyclerView;

    public ListContainerBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
        this.homeDetailRecyclerView = recyclerView;
    }
}
