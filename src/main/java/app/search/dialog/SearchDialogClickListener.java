/*
 * Handles the two buttons of a SearchDialogFragment held as the target. Mode 0 closes the dialog
 * through dismissSafely, and mode 1 runs its search. Other modes throw NullPointerException.
 */
package app.search.dialog;

import android.view.View;

public final class SearchDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                ((SearchDialogFragment) this.target).dismissSafely();
                break;
            case 1:
                ((SearchDialogFragment) this.target).search();
                break;
            default:
                throw null;
        }

    }

    public SearchDialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
