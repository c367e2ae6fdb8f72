/*
 * Holds process-wide channels that carry a main page index, payment success and failure string
 * pairs, a reply notice flag and an entity from senders to subscribers.
 */
package app.deeplink;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlin.Pair;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

/**
 * Broadcast channels of capacity 1: every open subscription receives each value sent.
 */
public final class PreferenceFlows {
    public static final PreferenceFlows INSTANCE = new PreferenceFlows();
    /**
     * With capacity 1, each subscription buffers one unread value; a send suspends while any
     * subscriber still holds one, and values sent with no subscriber are dropped.
     */
    public static final BroadcastChannel<Integer> mainPageFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Pair<String, String>> paymentSucceededFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Pair<String, String>> paymentFailedFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean> replyNoticeFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Entity> entityFlow = BroadcastChannelKt.BroadcastChannel(1);
}
