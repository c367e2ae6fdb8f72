/*
 * Holds one static BroadcastChannel of Boolean with a buffer capacity of 1, shared across the
 * process.
 */
package app.main.state;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class MainFlags {
    public static final MainFlags companion = null;
    public static final BroadcastChannel<Boolean> loadingFlow = BroadcastChannelKt.BroadcastChannel(1);
}
