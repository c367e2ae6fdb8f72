/*
 * Handles clicks on the private settings screen, with a PrivateSettingActivity held as the target.
 * Mode 0 closes it, and mode 1 opens the block list screen using the clicked view's context. Other
 * modes throw NullPointerException.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.PrivateSettingActivity;

public final class PrivateSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((PrivateSettingActivity) this.target).finish();
                break;
            case 1:
                Intent intent = new Intent();
                // A null view fails here, before any intent is started, since its context names
                // the source of the intent.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Explicit intent to BlockListActivity, started from the settings activity so it
                // opens on top of it.
                intent.setClass(it.getContext(), BlockListActivity.class);
                ((PrivateSettingActivity) this.target).startActivity(intent);
                break;
            default:
                throw null;
        }

    }

    public PrivateSettingClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
