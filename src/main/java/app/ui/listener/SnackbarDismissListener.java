/*
 * Click listener that dismisses the Snackbar it holds, for example from an action that closes it.
 */
package app.ui.listener;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        this.snackbar.dismiss();
    }
}
