/*
 * Click listener that cancels the AlertDialog it was built with. Unlike dismissing, cancelling
 * also runs the dialog's cancel listener if one is set.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
