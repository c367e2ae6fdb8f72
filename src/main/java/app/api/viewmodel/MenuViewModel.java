package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;

import app.base.UserInfoViewModel;
import app.menu.MenuPageCoroutine;
import app.menu.MenuItemsCoroutine;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Finish with animate
 */
public final class MenuViewModel extends UserInfoViewModel implements CoroutineScope {

    public final CoroutineScope mainScope = CoroutineScopeKt.MainScope();

    /**
     * overridePendingTransition comes right after finish, so these two animations replace the
     * default exit animation for this close.
     */
    public final void finishWithTransition(MenuActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_no, R.anim.out_left);

    }

    /**
     * The back image closes the menu the same way as the back key.
     */
    public final void handleMenuClick(MenuActivity activity) {
        finishWithTransition(activity);
    }

    // Suspends while MenuItemsCoroutine closes the menu on each category picked.
    public final Object collectMenuItems(MenuActivity activity, Continuation<? super Unit> continuation) {
        return new MenuItemsCoroutine(activity).observe(continuation);
    }

    // Suspends while MenuPageCoroutine closes the menu on each page switch.
    public final Object collectMenuPage(MenuActivity activity, Continuation<? super Unit> continuation) {
        return new MenuPageCoroutine(activity).observe(continuation);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.mainScope.getCoroutineContext();
    }
}
