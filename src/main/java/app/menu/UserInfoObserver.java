/*
 * Handles the result of a user-info update on the settings screen. A failure shows an error snack
 * bar. A success with a user launches UserInfoCoroutine on the IO dispatcher and shows the
 * update-success message. The loading dialog is closed for every status.
 */
package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.UserInfoSettingActivity;

import app.util.ViewUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.Observer;

public final class UserInfoObserver implements Observer {
    public final UserInfoSettingActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        User user;
        switch (resource.getStatus().ordinal()) {
            case 1:
                ConstraintLayout errorRoot = UserInfoSettingActivity.getViewBinding(this.activity).rootView;
                ViewUtils.showErrorSnackBar(errorRoot, "viewBinding.root", resource, errorRoot);
                break;
            case 0:
                user = (User)resource.getData();
                if (user != null) {
                    // launch returns at once, so the success message below appears before
                    // UserInfoCoroutine has run, whatever that coroutine then does.
                    BuildersKt.launch(this.activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new UserInfoCoroutine(user, this).run(scope, continuation));
                    ConstraintLayout root = UserInfoSettingActivity.getViewBinding(activity).rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                    ViewUtils.showMessage(root, activity.getString(R.string.user_info_update_success));
                }
        }

        // This is outside the switch, so the dialog closes on failure, on success with null data
        // and on any other status.
        UserInfoSettingActivity.getLoadingDialog(this.activity).dismiss();
    }

    public UserInfoObserver(UserInfoSettingActivity activity) {
        this.activity = activity;
    }

}
