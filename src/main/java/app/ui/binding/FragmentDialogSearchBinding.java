/*
 * Inflates fragment_dialog_search and returns its ConstraintLayout root together with the back
 * image, search image, keyword field and section list. The inflate method adds the root to the
 * parent when asked, then looks the views up by id in a fixed order and fails on the first one it
 * cannot find. All fields are final and set once by the constructor, so callers read the views
 * directly after inflate returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

/**
 * The search dialog's views: back and search images, the keyword field and the section list.
 */
public final class FragmentDialogSearchBinding {

    /**
     * Kept private and read through getRoot; typed as ConstraintLayout because inflate casts the
     * layout's top view to that type.
     */
    private final ConstraintLayout rootView;

    public final ImageView searchBackImg;
    public final EditText searchEditText;
    public final ImageView searchImg;
    public final RecyclerView searchSectionRecyclerView;

    public FragmentDialogSearchBinding(ConstraintLayout rootView, ImageView searchBackImg,
                                       EditText searchEditText, ImageView searchImg,
                                       RecyclerView searchSectionRecyclerView) {
        this.rootView = rootView;
        this.searchBackImg = searchBackImg;
        this.searchEditText = searchEditText;
        this.searchImg = searchImg;
        this.searchSectionRecyclerView = searchSectionRecyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_dialog_search and finds its four required views. Throws
     * NullPointerException naming the first id not found.
     */
    public static FragmentDialogSearchBinding inflate(LayoutInflater layoutInflater,
                                                      ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than viewGroup, which
        // the cast below relies on; attachment is done separately, so viewGroup may be null only
        // when attachToParent is false.
        View root = layoutInflater.inflate(R.layout.fragment_dialog_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }

        // missingId is moved forward before each lookup, so it already holds the id of the view
        // that came back null; for example, if searchImg is absent, the message names
        // R.id.searchImg.
        int missingId = R.id.searchBackImg;
        ImageView backImg = root.findViewById(R.id.searchBackImg);
        if (backImg != null) {
            missingId = R.id.searchEditText;
            EditText editText = root.findViewById(R.id.searchEditText);
            if (editText != null) {
                missingId = R.id.searchImg;
                ImageView searchImg = root.findViewById(R.id.searchImg);
                if (searchImg != null) {
                    missingId = R.id.searchSectionRecyclerView;
                    RecyclerView recyclerView = root.findViewById(R.id.searchSectionRecyclerView);
                    if (recyclerView != null) {
                        return new FragmentDialogSearchBinding((ConstraintLayout) root, backImg,
                                editText, searchImg, recyclerView);
                    }
                }
            }
        }

        // Reached only after a failed lookup; if attachToParent was true, the root has already
        // been added to the parent by this point.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
