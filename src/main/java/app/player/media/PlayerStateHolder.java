package app.player.media;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import u.e.a.b.w0;

import v.a.a.a.y0.m.o1.c;
import v.k;
import v.o;

import x.a.c2.g;
import x.a.c2.m;

/**
 * All state lives in static fields, so INSTANCE carries nothing of its own.
 */
public final class PlayerStateHolder {
    public static final PlayerStateHolder INSTANCE = new PlayerStateHolder();

    /**
     * These fields and playingFlow are not final, so other code may replace the channel. Callers
     * that keep the reference can end up holding a stale one.
     */
    public static  m<k<Integer,List<Entity>>> pendingPlaylists = new m<>();
    public static  m<k<Entity,w0>> entityMediaSources = new m<>();
    public static final g<o<String,Long,Long>> progressFlow  = c.b(1);
    public static final g< String> urlFlow  = c.b(1);
    public static final g< String> titleFlow  = c.b(1);
    public static m<Long> latestTimestamp;

    static {
        // Readers see 1 until the first real update.
        Long initialTimestamp = 1L;
        m<Long> timestampChannel = new m<>();
        // seed the channel with its initial value
        m.g_2.lazySet(timestampChannel, new m.b<>(initialTimestamp, null));
        latestTimestamp = timestampChannel;
    }

    public static g<Boolean> playingFlow =  c.b(1);
    public static final g< Long > positionFlow = c.b(1);
    public static final g<Boolean>  bufferingFlow = c.b(1);
    public static final g<Boolean>  loadingFlow = c.b(1);
    public static final g<Boolean>  readyFlow = c.b(1);
    public static final g<Boolean>  endedFlow = c.b(1);

}
