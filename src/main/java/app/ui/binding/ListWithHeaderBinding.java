package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder of a list and the TextView kept as emptyLabel, under a LinearLayout.
 */
public final class ListWithHeaderBinding {

    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public final TextView emptyLabel;

    public ListWithHeaderBinding(LinearLayout linearLayout,
                                 RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.emptyLabel = textView;
    }

}
