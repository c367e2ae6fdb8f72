package app.player.media;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Pair;
import kotlin.Triple;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

/**
 * All state lives in static fields, so INSTANCE carries nothing of its own.
 */
public final class PlayerStateHolder {
    public static final PlayerStateHolder INSTANCE = new PlayerStateHolder();

    /**
     * These fields and playingFlow are not final, so other code may replace the channel. Callers
     * that keep the reference can end up holding a stale one.
     */
    public static  ConflatedBroadcastChannel<Pair<Integer,List<Entity>>> pendingPlaylists = new ConflatedBroadcastChannel<>();
    public static  ConflatedBroadcastChannel<Pair<Entity,SimpleExoPlayer>> entityMediaSources = new ConflatedBroadcastChannel<>();
    public static final BroadcastChannel<Triple<String,Long,Long>> progressFlow  = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<String> urlFlow  = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<String> titleFlow  = BroadcastChannelKt.BroadcastChannel(1);
    public static ConflatedBroadcastChannel<Long> latestTimestamp;

    static {
        // Readers see 1 until the first real update.
        Long initialTimestamp = 1L;
        // seed the channel with its initial value
        ConflatedBroadcastChannel<Long> timestampChannel = new ConflatedBroadcastChannel<>(initialTimestamp);
        latestTimestamp = timestampChannel;
    }

    public static BroadcastChannel<Boolean> playingFlow =  BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Long> positionFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  bufferingFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  loadingFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  readyFlow = BroadcastChannelKt.BroadcastChannel(1);
    public static final BroadcastChannel<Boolean>  endedFlow = BroadcastChannelKt.BroadcastChannel(1);

}
