/*
 * Wraps an already inflated file-list view; bind finds its RecyclerView and title TextView, and
 * the constructor exposes each of them under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

public final class ListWithHeaderBinding {

    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public final TextView emptyLabel;
    /**
     * root, fileRecyclerView and fileTitleLabel hold the same objects as rootView, recyclerView
     * and emptyLabel, so either name reaches the same view.
     */
    public final LinearLayout root;
    public final RecyclerView fileRecyclerView;
    public final TextView fileTitleLabel;

    public ListWithHeaderBinding(LinearLayout linearLayout,
                                 RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.emptyLabel = textView;
        this.root = linearLayout;
        this.fileRecyclerView = recyclerView;
        this.fileTitleLabel = textView;
    }

    // Binds view_custom_file_list; throws with the resource name of the first required view that is missing.
    public static ListWithHeaderBinding bind(View root) {
        // id is updated before each lookup, so the throw reports the one that returned null; with
        // fileRecyclerView present and fileTitleLabel absent, the message names fileTitleLabel.
        int id = R.id.fileRecyclerView;
        RecyclerView fileRecyclerView = (RecyclerView) root.findViewById(id);
        if (fileRecyclerView != null) {
            id = R.id.fileTitleLabel;
            TextView fileTitleLabel = (TextView) root.findViewById(id);
            if (fileTitleLabel != null) {
                // The view passed to bind must be a LinearLayout.
                return new ListWithHeaderBinding((LinearLayout) root, fileRecyclerView, fileTitleLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
