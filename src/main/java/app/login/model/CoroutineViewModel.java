package app.login.model;

import app.base.UserInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The coroutine context comes from scope3, which is created once for each view model instance.
 */
public final class CoroutineViewModel extends UserInfoViewModel implements CoroutineScope {
    public final CoroutineScope scope3 = CoroutineScopeKt.MainScope();
    public final Lazy liveData$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);

    /** The authorization code the login callback hands in. */
    public final androidx.lifecycle.MutableLiveData<String> getCodeData() {
        return (androidx.lifecycle.MutableLiveData) this.liveData$delegate.getValue();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.scope3.getCoroutineContext();
    }
}
