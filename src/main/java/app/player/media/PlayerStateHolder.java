/*
 * Holds static coroutine channels that let separate parts of the app exchange playback state. The
 * ConflatedBroadcastChannel fields keep only their latest value and hand it to each new
 * subscriber. The BroadcastChannel(1) fields buffer one element per open subscription and give
 * nothing sent earlier to a later subscriber.
 */
package app.player.media;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Pair;
import kotlin.Triple;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

public final class PlayerStateHolder {
    /**
     * INSTANCE carries no state of its own; every channel is a static field.
     */
    public static final PlayerStateHolder INSTANCE = new PlayerStateHolder();

    /**
     * These fields and sleepTimeFinishChannel are not final, so other code may replace the channel. Callers
     * that keep the reference can end up holding a stale one.
     */
    public static  ConflatedBroadcastChannel<Pair<Integer,List<Entity>>> pendingPlaylists = new ConflatedBroadcastChannel<>();
    public static  ConflatedBroadcastChannel<Pair<Entity,SimpleExoPlayer>> playbackDataChannel = new ConflatedBroadcastChannel<>();
    public static final BroadcastChannel<Triple<String,Long,Long>> progressFlow  = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<String> recordChannel  = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<String> durationChannel  = BroadcastChannelKt.BroadcastChannel(1);
    public static ConflatedBroadcastChannel<Long> sleepTimeChannel;

    static {
        // A subscriber that opens the channel before any send receives 1 at once.
        Long initialTimestamp = 1L;
        // seed the channel with its initial value
        ConflatedBroadcastChannel<Long> timestampChannel = new ConflatedBroadcastChannel<>(initialTimestamp);
        sleepTimeChannel = timestampChannel;
    }

    /**
     * Static fields and blocks initialize in textual order, so sleepTimeChannel is set before this
     * field and those below it.
     */
    public static BroadcastChannel<Boolean> sleepTimeFinishChannel =  BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Long> timeSelectChannel = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  videoLaunchChannel = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  closeChannel = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  readyFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  endedFlow = BroadcastChannelKt.BroadcastChannel(1);

}
