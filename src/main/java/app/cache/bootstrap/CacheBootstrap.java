package app.cache.bootstrap;

import app.base.UserInfoViewModel;
import kotlin.LazyKt;

/**
 * Every construction runs the initializer below, which passes the one shared CacheFactoryProvider
 * to LazyKt.lazy.
 */
public final class CacheBootstrap extends UserInfoViewModel {

    {
        LazyKt.lazy(CacheFactoryProvider.INSTANCE);
    }
}
