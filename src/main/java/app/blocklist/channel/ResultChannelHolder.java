package app.blocklist.channel;

import kotlin.Triple;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class ResultChannelHolder {

    public static final ResultChannelHolder Companion = null;
    /**
     * Created once at class load and shared by everything that reads this static field.
     */
    public static final BroadcastChannel<Triple<String, String, String>> resultChannel = BroadcastChannelKt.BroadcastChannel(1);
}
