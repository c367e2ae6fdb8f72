/*
 * Click handler for the delete dialog's cancel label; it only cancels the dialog it was built with
 * and leaves the entity untouched.
 */
package app.audio.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DeleteCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
