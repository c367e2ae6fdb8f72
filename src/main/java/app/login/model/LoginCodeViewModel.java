package app.login.model;

import app.base.UserInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The coroutine context comes from mainScope, which is created once for each view model instance.
 */
public final class LoginCodeViewModel extends UserInfoViewModel implements CoroutineScope {
    public final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    public final Lazy codeData$delegate = LazyKt.lazy(CodeLiveDataFactory.INSTANCE);

    /** The authorization code the login callback hands in. */
    public final androidx.lifecycle.MutableLiveData<String> getCodeData() {
        return (androidx.lifecycle.MutableLiveData) this.codeData$delegate.getValue();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.mainScope.getCoroutineContext();
    }
}
