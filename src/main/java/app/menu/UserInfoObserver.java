package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.UserInfoSettingActivity;

import u.c.a.a.a;

import v.a.a.a.y0.m.o1.c;
import v.z.c.Intrinsics;

import x.a.Dispatchers;

import z.n.Observer;
import z.u.t;

public final class UserInfoObserver<T> implements Observer {
    public final UserInfoSettingActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        User user;
        switch (resource.getStatus().ordinal()) {
            case 1:
                ConstraintLayout errorRoot = UserInfoSettingActivity.getViewBinding(this.activity).rootView;
                a.w(errorRoot, "viewBinding.root", resource, errorRoot);
                break;
            case 0:
                user = (User)resource.getData();
                if (user != null) {
                    // The success message below does not depend on UserInfoCoroutine's outcome; it
                    // is shown whenever a non-null user arrives.
                    c.h0(this.activity, Dispatchers.b_4, null, new UserInfoCoroutine(user, null, this), 2, null);
                    ConstraintLayout root = UserInfoSettingActivity.getViewBinding(activity).rootView;
                    Intrinsics.d(root, "viewBinding.root");
                    t.x1(root, activity.getString(R.string.user_info_update_success));
                }
        }

        // Runs for every status, including ordinal 1 and any status neither case handles.
        UserInfoSettingActivity.getPresenter(this.activity).p0();
    }

    public UserInfoObserver(UserInfoSettingActivity activity) {
        this.activity = activity;
    }

}
