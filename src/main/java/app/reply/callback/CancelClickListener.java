/*
 * Cancels the AlertDialog passed to the constructor each time the attached view is clicked.
 */
package app.reply.callback;

import android.app.AlertDialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        // cancel() runs any cancel listener the dialog has, then dismisses it.
        this.dialog.cancel();
    }

    public CancelClickListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
