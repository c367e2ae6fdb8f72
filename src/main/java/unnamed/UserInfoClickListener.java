package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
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
        // target must be a UserInfoSettingActivity. Any mode outside 0 to 2 throws
        // NullPointerException.
        switch(this.mode) {
            case 0:
                ((UserInfoSettingActivity) this.target).finish();
                break;
            case 1:
                UserInfoSettingViewModel viewModel3 = ((UserInfoSettingActivity) this.target).viewModel3;
                // Image picking needs viewModel3 to be set, otherwise the click throws.
                if (viewModel3 == null) {
                    v.z.c.j.l("viewModel");
                    throw null;
                }
                viewModel3.pickImage((UserInfoSettingActivity) this.target);
                break;
            case 2:
                LoadingDialog loadingDialogFragment = UserInfoSettingActivity.getPresenter((UserInfoSettingActivity) this.target);
                z.l.a.h supportFragmentManager = ((UserInfoSettingActivity) this.target).p();
                v.z.c.j.d(supportFragmentManager, "supportFragmentManager");
                // The loading dialog is shown before the name is read, so it is already visible if
                // apiViewModel is missing.
                loadingDialogFragment.n0(supportFragmentManager, ((UserInfoSettingActivity) this.target).appManager.D);
                EditText userNameValueEditText = UserInfoSettingActivity.getViewBinding((UserInfoSettingActivity) this.target).userNameValue;
                v.z.c.j.d(userNameValueEditText, "viewBinding.userNameValue");
                // The name is sent exactly as typed, untrimmed and possibly empty.
                String userNameText = userNameValueEditText.getText().toString();
                UserViewModel apiViewModel = ((UserInfoSettingActivity) this.target).apiViewModel;
                if (apiViewModel == null) {
                    v.z.c.j.l("apiViewModel");
                    throw null;
                }
                v.z.c.j.e(userNameText, "name");
                // The profile update is launched with only the edited name, and no other field is
                // sent.
                v.a.a.a.y0.m.o1.c.h0(MediaSessionCompat.T(apiViewModel), null, null, new PostUserProfileCoroutine(apiViewModel, userNameText, null), 3, null);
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
