package app.player.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless single instance; every invoke returns a fresh PlaybackRepository, so callers never share one.
 */
public final class PlaybackRepositoryFactory extends Lambda implements Function0 {
    public static final PlaybackRepositoryFactory INSTANCE = new PlaybackRepositoryFactory();

    public PlaybackRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PlaybackRepository();
    }
}
