/*
 * Click handler that closes the search result dialog it was built with by calling that dialog's
 * dismissSafely method.
 */
package app.search.dialog;

import android.view.View;

public final class SearchDialogCloseListener implements View.OnClickListener {
    public final SearchResultDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismissSafely();
    }

    public SearchDialogCloseListener(SearchResultDialogFragment dialog) {
        this.dialog = dialog;
    }
}
