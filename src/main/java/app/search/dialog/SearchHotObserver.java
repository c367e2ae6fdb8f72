/*
 * Observes a Resource that carries hot keywords for the search dialog. On status ordinal 0, it
 * pairs the keyword list with the hot-search title string and passes the pair to the dialog's
 * suggestion section adapter. On ordinal 1, it shows the resource message on the dialog's root
 * view.
 */
package app.search.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;

import java.util.List;

import app.search.list.SearchSectionAdapter;

import kotlin.Pair;

import app.util.ViewUtils;

/**
 * Fills the suggestion section with hot keywords, or shows the error message on the root
 * view.
 */
public final class SearchHotObserver<T> implements Observer {
    public final SearchDialogFragment owner;

    @Override
    public void onChanged(Object it) {
        Resource resource = (Resource) it;
        int ordinal = resource.getStatus().ordinal();
        // Any ordinal other than 0 and 1 has no effect.
        if (ordinal != 0) {
            if (ordinal == 1) {
                ConstraintLayout root = this.owner.viewBinding.getRoot();
                ViewUtils.showMessage(root, resource.getMessage());
            }
        } else {
            List<String> data = (List<String>) resource.getData();
            if (data != null) {
                SearchDialogFragment owner = this.owner;
                SearchSectionAdapter adapter = owner.suggestAdapter;
                // If the suggestion adapter has not been created yet, the keywords are dropped and
                // not kept for later.
                if (adapter != null) {
                    Pair<String, List<String>> section = new Pair<>(owner.getString(R.string.search_hot), data);
                    adapter.updateSection(section);
                }
            }
        }

    }

    public SearchHotObserver(SearchDialogFragment owner) {
        this.owner = owner;
    }
}
