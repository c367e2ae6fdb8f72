package app.chatbox;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class ReplyCountEvents {
    /**
     * INSTANCE is always null. Use the static parentIds, which all callers share.
     */
    public static final ReplyCountEvents INSTANCE = null;
    public static final BroadcastChannel<String> parentIds = BroadcastChannelKt.BroadcastChannel(1);
}
