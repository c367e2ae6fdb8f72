/*
 * Zero-argument function whose invoke builds a new BroadcastChannel of capacity 1; AudioViewModel
 * passes INSTANCE to LazyKt.lazy, so the channel is made once, on first read.
 */
package app.audio.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class FavoriteChannelFactory extends Lambda implements Function0 {
    public static final FavoriteChannelFactory INSTANCE = new FavoriteChannelFactory();

    public FavoriteChannelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BroadcastChannelKt.BroadcastChannel(1);
    }
}
