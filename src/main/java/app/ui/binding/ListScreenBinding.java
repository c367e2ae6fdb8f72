/*
 * Holds a list screen's ConstraintLayout root, an ImageView, the list RecyclerView and its
 * SwipeRefreshLayout; the TextView argument is accepted but not stored, and nothing is looked up
 * here.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding {

    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public final RecyclerView blockListRecyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public ListScreenBinding(ConstraintLayout rootView, ImageView imageView,
                             RecyclerView recyclerView, TextView textView,
                             SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.blockListRecyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
