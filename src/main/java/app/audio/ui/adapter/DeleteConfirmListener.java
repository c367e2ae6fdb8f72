/*
 * Click handler for the delete dialog's confirm label. It hands its stored Entity to the
 * OnDeleteListener first and only then cancels the dialog, so the dialog stays on screen until
 * onDelete returns.
 */
package app.audio.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.audio.ui.OnDeleteListener;

final public class DeleteConfirmListener implements View.OnClickListener {
    public final OnDeleteListener listener;
    public final Entity entity;
    public final AlertDialog dialog;

    public DeleteConfirmListener(OnDeleteListener listener, Entity entity, AlertDialog dialog) {
        this.listener = listener;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onDelete(this.entity);
        this.dialog.cancel();
    }
}
