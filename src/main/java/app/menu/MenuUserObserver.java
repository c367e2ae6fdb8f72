/*
 * Reacts to the menu screen's user request: a failure shows an error snack bar, and a success with
 * a non-null user starts UserSetupCoroutine on the IO dispatcher in the activity's coroutine
 * scope. It only launches that work and returns; it does not wait for it or close any dialog.
 */
package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DetailBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.Observer;

public final class MenuUserObserver implements Observer<Object> {
    public final MenuActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        User user;
        switch (resource.getStatus().ordinal()) {
            case 1:
                DetailBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                ConstraintLayout root = binding.rootView;
                app.util.ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            case 0:
                user = (User)resource.getData();
                if (user != null) {
                    // The activity serves as the scope, and Dispatchers.IO runs the setup off the
                    // main thread. The coroutine gets both the user and this observer.
                    BuildersKt.launch(this.activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new UserSetupCoroutine(user, this).run(scope, continuation));
                }
        }

    }

    public MenuUserObserver(MenuActivity activity) {
        this.activity = activity;
    }

}
