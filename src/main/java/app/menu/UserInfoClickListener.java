/*
 * Handles clicks on the user info settings screen, with a UserInfoSettingActivity held as the
 * target. Mode 0 closes the screen, and mode 1 asks the view model to pick an image. Mode 2 shows
 * a loading dialog, reads the typed user name and launches a coroutine in the API view model's
 * scope to post the profile. Other modes throw NullPointerException.
 */
package app.menu;

import android.view.View;
import android.widget.EditText;

import app.dialog.LoadingDialog;
import app.api.viewmodel.PostUserProfileCoroutine;
import app.api.viewmodel.UserInfoSettingViewModel;
import app.api.viewmodel.UserViewModel;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.UserInfoSettingActivity;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((UserInfoSettingActivity) this.target).finish();
                break;
            case 1:
                UserInfoSettingViewModel viewModel = ((UserInfoSettingActivity) this.target).viewModel;
                // Image picking needs viewModel to be set, otherwise the click throws.
                if (viewModel == null) {
                    // The Kotlin helper always throws UninitializedPropertyAccessException naming
                    // the field, so the throw null after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.pickImage((UserInfoSettingActivity) this.target);
                break;
            case 2:
                // The loading dialog is shown before the request is launched, so it is already
                // visible while the post runs.
                LoadingDialog loadingDialogFragment = UserInfoSettingActivity.getLoadingDialog((UserInfoSettingActivity) this.target);
                androidx.fragment.app.FragmentManager supportFragmentManager = ((UserInfoSettingActivity) this.target).getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The tag comes from the activity's getLoadingDialog accessor, while the instance
                // shown comes from the static accessor above.
                loadingDialogFragment.show(supportFragmentManager, ((UserInfoSettingActivity) this.target).getLoadingDialog().getTag());
                EditText userNameValueEditText = UserInfoSettingActivity.getViewBinding((UserInfoSettingActivity) this.target).inputField;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userNameValueEditText, "viewBinding.userNameValue");
                // The name is taken as typed, with no trimming or empty check, so an empty field
                // is passed on as an empty string.
                String userNameText = userNameValueEditText.getText().toString();
                UserViewModel apiViewModel = ((UserInfoSettingActivity) this.target).apiViewModel;
                // apiViewModel must be set before mode 2 runs; otherwise the click throws after
                // the loading dialog is already showing.
                if (apiViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiViewModel");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userNameText, "name");
                // launch returns at once and the post runs later in the view model's scope, which
                // is tied to the view model rather than to this click. The lambda builds a new
                // PostUserProfileCoroutine for that view model and name and runs it with the
                // supplied continuation.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(apiViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PostUserProfileCoroutine(apiViewModel, userNameText).run(continuation));
                break;
            default:
                throw null;
        }

    }

    public UserInfoClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
