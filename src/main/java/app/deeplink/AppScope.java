/*
 * Gives the app one shared coroutine scope, and INSTANCE forwards its context to a main-thread
 * scope.
 */
package app.deeplink;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * Application-wide coroutine scope that delegates to a shared scope.
 */
public final class AppScope implements CoroutineScope {
    public static final AppScope INSTANCE = new AppScope();
    /**
     * MainScope uses the main dispatcher and a supervisor job, and nothing here cancels it.
     */
    public final CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
