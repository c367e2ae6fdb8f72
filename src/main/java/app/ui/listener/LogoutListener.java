/*
 * Handles the logout click. It clears both preference stores held by AppPreferences, then blocks
 * the calling thread until the removeAll coroutine finishes. After that it starts LoginActivity in
 * a fresh task, shows the logout toast and cancels the dialog. Because runBlocking runs on the
 * click thread, the UI waits while that store is cleared.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import app.file.AppPreferences;
import app.file.RemoveAllCoroutineKt;

public final class LogoutListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public LogoutListener(Context context, AlertDialog alertDialog) {
        this.context = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences profilePrefs = AppPreferences.profilePrefs;
        // A null store or editor is skipped. apply updates memory at once and writes to disk in
        // the background.
        if (profilePrefs != null) {
            SharedPreferences.Editor editor = profilePrefs.edit();
            if (editor != null) {
                SharedPreferences.Editor clear = editor.clear();
                if (clear != null) {
                    clear.apply();
                }
            }
        }
        SharedPreferences appPrefs = AppPreferences.appPrefs;
        if (appPrefs != null) {
            SharedPreferences.Editor editor = appPrefs.edit();
            if (editor != null) {
                SharedPreferences.Editor clear = editor.clear();
                if (clear != null) {
                    clear.apply();
                }
            }
        }
        // Runs the data store clearing coroutine and waits for it to finish
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> RemoveAllCoroutineKt.removeAll(continuation));
        } catch (InterruptedException e) {
            // An interrupt during the wait is rethrown unchecked, so in that case the login screen
            // is not opened and the dialog stays open.
            throw new RuntimeException(e);
        }
        Intent intent = new Intent();
        // CLEAR_TASK needs NEW_TASK to take effect. Together they finish the existing task's
        // activities, so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this.context, LoginActivity.class);
        this.context.startActivity(intent);
        Context context = this.context;
        Toast.makeText(context, context.getString(R.string.logout), Toast.LENGTH_SHORT).show();
        this.dialog.cancel();
    }
}
