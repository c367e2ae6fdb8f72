package app.chatbox;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class StringChannelHolder {
    /**
     * INSTANCE is always null. Use the static stringChannel, which all callers share.
     */
    public static final StringChannelHolder INSTANCE = null;
    public static final BroadcastChannel<String> stringChannel = BroadcastChannelKt.BroadcastChannel(1);
}
