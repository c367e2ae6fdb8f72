package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;

import app.base.sleep.UserInfoViewModel;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Finish with animate
 */
public final class MenuActivityController extends UserInfoViewModel implements CoroutineScope {

    public final CoroutineScope scope4 = CoroutineScopeKt.MainScope();

    /**
     * overridePendingTransition comes right after finish, so these two animations replace the
     * default exit animation for this close.
     */
    public final void finishWithTransition(MenuActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_no, R.anim.out_left);

    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope4.getCoroutineContext();
    }
}
