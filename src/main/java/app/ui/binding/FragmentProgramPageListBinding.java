/*
 * Wraps the program page list fragment layout, which has a RecyclerView and a no-result label
 * under a ConstraintLayout root. inflate builds the view, optionally attaches it, then looks up
 * both children and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

public final class FragmentProgramPageListBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView listRecyclerView;
    public final TextView noResultLabel;
    /**
     * Same object as rootView, which getRoot also returns.
     */
    public final ConstraintLayout root;


    public FragmentProgramPageListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                                  TextView textView) {

        this.rootView = rootView;
        this.listRecyclerView = recyclerView;
        this.noResultLabel = textView;
        this.root = rootView;

    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProgramPageListBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup, boolean attachToParent) {

        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // adding stays in the branch below.
        View root = layoutInflater.inflate(R.layout.fragment_program_page_list, viewGroup, false);

        // viewGroup must be non-null when attachToParent is true, and because adding happens
        // before the lookups, a missing view throws after the root is already in the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        // Id of the first view that was not found, reported in the exception below
        int missingId = R.id.listRecyclerView;
        RecyclerView recyclerView = root.findViewById(
                R.id.listRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.noResultLabel;
            TextView textView = root.findViewById(R.id.noResultLabel);
            if (textView != null) {
                // Requires the inflated root to be a ConstraintLayout.
                return new FragmentProgramPageListBinding((ConstraintLayout) root, recyclerView, textView);
            }
        }


        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
