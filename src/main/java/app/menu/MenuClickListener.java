/*
 * Routes clicks on the menu screen, with a MenuActivity held as the target. Modes 0, 1 and 3 each
 * build an explicit intent from the clicked view's context and start it from the activity: user
 * info settings, the control center with a page address as an extra, and private settings. Mode 2
 * hands the click to the activity's view model. Other modes throw NullPointerException.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.main.menu.view.ControlCenterActivity;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.PrivateSettingActivity;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.UserInfoSettingActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                Intent intent = new Intent();
                // The clicked view's context is the intent's source, so a null view fails this
                // Kotlin check before anything starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                intent.setClass(it.getContext(), UserInfoSettingActivity.class);
                ((MenuActivity) this.target).startActivity(intent);
                break;
            case 1:
                Intent controlCenterIntent = new Intent();
                // Passes the page address as a string extra under the key ControlCenter for the
                // started activity to read.
                controlCenterIntent.putExtra("ControlCenter", "https://service.example/page/me/m");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Same null check as mode 0, needed for the same reason: the view's context builds
                // the intent.
                controlCenterIntent.setClass(it.getContext(), ControlCenterActivity.class);
                ((MenuActivity) this.target).startActivity(controlCenterIntent);
                break;
            case 2:
                // The action for this item is left to the view model, which receives the activity
                // as its argument.
                MenuActivity.getViewModel((MenuActivity) this.target).handleMenuClick((MenuActivity) this.target);
                break;
            case 3:
                Intent privateIntent = new Intent();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // Mode 3 follows the same pattern as mode 0, with PrivateSettingActivity as the
                // screen to open.
                privateIntent.setClass(it.getContext(), PrivateSettingActivity.class);
                ((MenuActivity) this.target).startActivity(privateIntent);
                break;
            default:
                throw null;
        }

    }

    public MenuClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
