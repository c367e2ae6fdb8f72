/*
 * Cancels the given AlertDialog when the view it is attached to is clicked.
 */
package app.reply.callback;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.cancel();
    }
}
