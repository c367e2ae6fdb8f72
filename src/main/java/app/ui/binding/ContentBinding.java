/*
 * Holds final references to a ConstraintLayout root, a RecyclerView and two TextViews, all
 * assigned once in the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Stores the arguments as given without null checks, so a null view stays null in its field.
     */
    public ContentBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView extraView) {
        this.root = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
