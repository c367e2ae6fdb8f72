/*
 * Reacts to each user Resource by its status ordinal. On ordinal 0 with non-null data, the User is
 * handed to NavigateToMainAction on the IO dispatcher. On ordinal 1, an error snack bar is shown
 * on the root view. Unlike LoginTokenObserver, this class dismisses the loading dialog for every
 * value it receives.
 */
package app.login.coroutine;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PromoBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.Observer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginUserObserver implements Observer<Object> {
    public final LoginActivity activity;

    public LoginUserObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                PromoBinding viewBinding = this.activity.viewBinding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ConstraintLayout constraintLayout = viewBinding.root;
                app.util.ViewUtils.showErrorSnackBar(constraintLayout, "viewBinding.root", resource, constraintLayout);
            }
        } else {
            User data = (User) resource.getData();
            if (data != null) {
                // launch returns at once, so the dismissal below runs before NavigateToMainAction
                // completes.
                BuildersKt.launch(this.activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToMainAction(data, this).run(scope, continuation));
            }
        }
        // Runs for every status, including ordinal 0 with null data, so the dialog never stays up
        // after a user result.
        this.activity.loadingDialog.dismissSafely();
    }
}
