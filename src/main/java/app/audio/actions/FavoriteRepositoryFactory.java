/*
 * Zero-argument function whose invoke returns a new FavoriteRepository; AudioViewModel hands
 * INSTANCE to LazyKt.lazy, so one repository is made per view model, on first access.
 */
package app.audio.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRepositoryFactory extends Lambda implements Function0 {
    public static final FavoriteRepositoryFactory INSTANCE = new FavoriteRepositoryFactory();

    public FavoriteRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new FavoriteRepository();
    }
}
