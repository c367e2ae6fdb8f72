package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DetailBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;

import u.c.a.a.a;

import v.a.a.a.y0.m.o1.c;
import v.z.c.Intrinsics;

import x.a.Dispatchers;

import z.n.Observer;

public final class MenuUserObserver<T> implements Observer {
    public final MenuActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        User user;
        // Ordinal 1 goes to the root-view helper, ordinal 0 with a user starts setup, and other
        // statuses do nothing.
        switch (resource.getStatus().ordinal()) {
            case 1:
                DetailBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.l("viewBinding");
                }

                ConstraintLayout root = binding.rootView;
                a.w(root, "viewBinding.root", resource, root);
                break;
            case 0:
                user = (User)resource.getData();
                if (user != null) {
                    // Setup is passed the user and this observer. A null user is skipped and
                    // leaves the screen unchanged.
                    c.h0(this.activity, Dispatchers.b_4, null, new UserSetupCoroutine(user, null, this), 2, null);
                }
        }

    }

    public MenuUserObserver(MenuActivity activity) {
        this.activity = activity;
    }

}
