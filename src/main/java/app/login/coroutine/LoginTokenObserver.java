/*
 * Reacts to each token Resource by its status ordinal. On ordinal 0 with non-null data,
 * SaveTokenAction saves the token string on the IO dispatcher. On ordinal 1, an error snack bar is
 * shown on the root view and the loading dialog is dismissed. Any other ordinal does nothing.
 */
package app.login.coroutine;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PromoBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.Observer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginTokenObserver implements Observer<Object> {
    public final LoginActivity activity;

    public LoginTokenObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        // On the ordinal 0 path the loading dialog stays up, since nothing here dismisses it.
        if (ordinal != 0) {
            if (ordinal == 1) {
                PromoBinding viewBinding = this.activity.viewBinding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ConstraintLayout constraintLayout = viewBinding.root;
                app.util.ViewUtils.showErrorSnackBar(constraintLayout, "viewBinding.root", resource, constraintLayout);
                this.activity.loadingDialog.dismissSafely();
            }
        } else {
            String data = (String) resource.getData();
            if (data != null) {
                // This runs in the activity's own coroutine scope, so the save is tied to the
                // activity, and onChanged returns before the save finishes.
                BuildersKt.launch(this.activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SaveTokenAction(data, this).run(continuation));
            }
        }
    }
}
