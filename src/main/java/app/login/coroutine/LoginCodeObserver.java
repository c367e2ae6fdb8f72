package app.login.coroutine;

import android.support.v4.media.session.MediaSessionCompat;

import app.dialog.LoadingDialog;
import app.login.model.LoginViewModel;
import app.login.model.TokenFetchCoroutine;

import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import v.z.c.j;

import z.l.a.h;
import z.n.p;

/**
 * Casts each received value to String, so any other type throws ClassCastException.
 */
public final class LoginCodeObserver<T> implements p {
    public final LoginActivity activity;

    public LoginCodeObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        LoadingDialog loadingDialog = this.activity.appManager;
        h p = this.activity.p();
        j.d(p, "supportFragmentManager");
        // Runs before the view model check, so the dialog call happens even when apiViewModel is
        // null.
        loadingDialog.n0(p, this.activity.appManager.TAG);
        LoginViewModel loginViewModel = this.activity.apiViewModel;
        if (loginViewModel != null) {
            j.d(str, "it");
            j.e(str, "code");
            v.a.a.a.y0.m.o1.c.h0(MediaSessionCompat.T(loginViewModel), null, null, new TokenFetchCoroutine(loginViewModel, str, null), 3, null);
            return;
        }
        // A null apiViewModel ends in NullPointerException from throw null; the token coroutine is
        // never started.
        j.l("apiViewModel");
        throw null;
    }
}
