/*
 * Routes clicks in a ControlCenterActivity. Mode 0 closes the activity, mode 1 passes the click to
 * its static onGoBackClicked, and other modes throw NullPointerException.
 */
package app.menu;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.main.menu.view.ControlCenterActivity;

public final class ControlCenterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((ControlCenterActivity) this.target).finish();
                break;
            case 1:
                // Back handling is delegated to the activity's static helper instead of finishing
                // here as mode 0 does.
                ControlCenterActivity.onGoBackClicked((ControlCenterActivity) this.target);
                break;
            default:
                throw null;
        }

    }

    public ControlCenterClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
