/*
 * Handles two clicks on the main screen, with the MainActivity held as the target. Mode 0 opens a
 * search dialog over the activity, and mode 1 starts the MenuActivity from it. Any other mode
 * throws NullPointerException.
 */
package app.main.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.search.dialog.SearchDialogFragment;
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                SearchDialogFragment fragment = new SearchDialogFragment();
                // An empty Bundle is attached so the fragment has non-null arguments.
                fragment.setArguments(new Bundle());
                // Each click creates and shows a new dialog instance through the activity's
                // support fragment manager.
                fragment.show(((MainActivity) this.target).getSupportFragmentManager(), fragment.getTag());
                break;
            case 1:
                Intent intent = new Intent();
                // Explicit intent: the class names the screen to open directly, with the activity
                // as the source context.
                intent.setClass((MainActivity) this.target, MenuActivity.class);
                ((MainActivity) this.target).startActivity(intent);
                break;
            default:
                throw null;
        }

    }

    public MainMenuClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
