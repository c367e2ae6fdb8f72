/*
 * Shares three static broadcast channels: close flags, edit id/comment pairs and block flag/entity
 * pairs. Any code can send and subscribe to them without an instance.
 */
package app.reply;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo;

import kotlin.Pair;
import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class ReplyEvents {

    /**
     * Capacity 1 gives each subscriber a one-event buffer.
     */
    public static final BroadcastChannel<Boolean> closeEvents = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Pair<String, CommentBo>> editEvents = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Pair<Boolean, Entity>> blockEvents = BroadcastChannelKt.BroadcastChannel(1);

    public static final ReplyEvents INSTANCE = new ReplyEvents();
}
