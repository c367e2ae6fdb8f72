package app.login.coroutine;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PromoBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity;

import v.z.c.j;

import x.a.o0;

import z.n.p;

/**
 * Status ordinal 0 hands non-null data to SaveTokenAction; ordinal 1 passes the root view and
 * resource on and dismisses the dialog; any other ordinal does nothing.
 */
public final class LoginTokenObserver<T> implements p {
    public final LoginActivity activity;

    public LoginTokenObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                PromoBinding viewBinding = this.activity.viewBinding;
                if (viewBinding == null) {
                    j.l("viewBinding");
                    throw null;
                }
                ConstraintLayout constraintLayout = viewBinding.root;
                u.c.a.a.a.w(constraintLayout, "viewBinding.root", resource, constraintLayout);
                this.activity.appManager.dismissSafely();
            }
        } else {
            String data = (String) resource.getData();
            // Null data is skipped, and the dialog is not dismissed on this path.
            if (data != null) {
                v.a.a.a.y0.m.o1.c.h0(this.activity, o0.b_4, null, new SaveTokenAction(data, null, this), 2, null);
            }
        }
    }
}
