/*
 * Editor action handler that runs the owning search dialog's search when the keyboard's search
 * action fires, and ignores every other action.
 */
package app.search.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchDialogFragment owner;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.owner.search();
        }

        // Returning false marks the action as not consumed, so the editor's default handling still
        // runs after the search.
        return false;
    }

    public SearchEditorActionListener(SearchDialogFragment owner) {
        this.owner = owner;
    }
}
