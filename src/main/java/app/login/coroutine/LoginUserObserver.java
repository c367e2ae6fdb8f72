package app.login.coroutine;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PromoBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import v.z.c.j;

import x.a.o0;

import z.n.p;

/**
 * Unlike LoginTokenObserver, the loading dialog is dismissed after every status. That includes
 * ordinal 0, right after NavigateToMainAction is launched.
 */
public final class LoginUserObserver<T> implements p {
    public final LoginActivity activity;

    public LoginUserObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        // Ordinals other than 0 and 1 only reach the dismissal below.
        if (ordinal != 0) {
            if (ordinal == 1) {
                PromoBinding viewBinding = this.activity.viewBinding;
                if (viewBinding == null) {
                    j.l("viewBinding");
                    throw null;
                }
                ConstraintLayout constraintLayout = viewBinding.root;
                u.c.a.a.a.w(constraintLayout, "viewBinding.root", resource, constraintLayout);
            }
        } else {
            User data = (User) resource.getData();
            // Null user data is skipped, so the activity stays on the login screen.
            if (data != null) {
                v.a.a.a.y0.m.o1.c.h0(this.activity, o0.b_4, null, new NavigateToMainAction(data, null, this), 2, null);
            }
        }
        this.activity.appManager.dismissSafely();
    }
}
