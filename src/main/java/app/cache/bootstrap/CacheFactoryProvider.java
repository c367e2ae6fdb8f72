package app.cache.bootstrap;

import app.model.home.HomeRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies a new {@link HomeRepository} each time it is invoked. */
public final class CacheFactoryProvider extends Lambda implements Function0 {

    /**
     * This holds no state, so one shared instance serves every caller.
     */
    public static final CacheFactoryProvider INSTANCE = new CacheFactoryProvider();

    public CacheFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each call returns a new model; nothing is kept between calls.
        return new HomeRepository();
    }
}
