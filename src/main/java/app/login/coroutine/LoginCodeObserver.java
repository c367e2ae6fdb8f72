/*
 * Starts the token request when a login code arrives. Each value is cast to String and the
 * activity's loading dialog is shown. A TokenFetchCoroutine then runs with the activity's
 * LoginViewModel and that code, in the view model's scope. The dialog is not dismissed here;
 * LoginTokenObserver and LoginUserObserver call dismissSafely on it.
 */
package app.login.coroutine;

import androidx.lifecycle.ViewModelKt;

import app.dialog.LoadingDialog;
import app.login.model.LoginViewModel;
import app.login.model.TokenFetchCoroutine;

import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginCodeObserver implements Observer<Object> {
    public final LoginActivity activity;

    public LoginCodeObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object value) {
        String code = (String) value;
        LoadingDialog loadingDialog = this.activity.loadingDialog;
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        loadingDialog.show(fragmentManager, this.activity.loadingDialog.getTag());
        LoginViewModel loginViewModel = this.activity.apiViewModel;
        if (loginViewModel != null) {
            Intrinsics.checkNotNullExpressionValue(code, "it");
            Intrinsics.checkNotNullParameter(code, "code");
            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared
            // rather than when the activity is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TokenFetchCoroutine(loginViewModel, code).run(continuation));
            return;
        }
        // Reached only when apiViewModel was never assigned; this call throws, so the next line
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("apiViewModel");
        throw null;
    }
}
