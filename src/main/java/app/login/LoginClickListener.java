/*
 * Opens a fixed web login address in an outside app when a view on a LoginActivity is clicked. The
 * constructor stores a mode number and the activity as the target, and onClick branches on the
 * mode. Modes 0 and 1 take the same steps, and any other mode throws NullPointerException.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.login.model.LoginCodeViewModel;
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

//登入有關的點擊監聽
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled.
     */
    public final int mode;
    /**
     * Held as Object but cast to LoginActivity in both branches, so any other type fails with
     * ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                LoginCodeViewModel viewModel = LoginActivity.getViewModel((LoginActivity) this.target);
                Activity activity = (LoginActivity) this.target;
                // The view model taken from the activity is only checked for null here; a null
                // value throws NullPointerException before any intent is sent.
                if (viewModel == null) {
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                // ACTION_VIEW with an https Uri lets the system choose the app that handles the
                // link, so the page opens outside this app.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://service.example/auth/app/login")));
                return;
            }
            case 1: {
                LoginCodeViewModel viewModel = LoginActivity.getViewModel((LoginActivity) this.target);
                Activity activity = (LoginActivity) this.target;
                if (viewModel == null) {
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://service.example/auth/app/login")));
                return;
            }
            default:
                throw null;
        }
    }

    public LoginClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
