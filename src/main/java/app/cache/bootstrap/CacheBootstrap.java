package app.cache.bootstrap;

import app.base.sleep.UserInfoViewModel;
import u.e.b.p.e;

/**
 * Every construction runs the initializer below, which passes the one shared CacheFactoryProvider
 * to e.s2.
 */
public final class CacheBootstrap extends UserInfoViewModel {

    {
        e.s2(CacheFactoryProvider.INSTANCE);
    }
}
