/*
 * Zero-argument function whose invoke builds a BroadcastChannel of capacity 1; it backs
 * resultChannel$delegate, so get_downloadChannel creates it on first call and reuses it
 * afterwards.
 */
package app.audio.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class ResultChannelFactory extends Lambda implements Function0 {
    public static final ResultChannelFactory INSTANCE = new ResultChannelFactory();

    public ResultChannelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BroadcastChannelKt.BroadcastChannel(1);
    }
}
