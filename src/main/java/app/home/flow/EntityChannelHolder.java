/*
 * Process-wide holder of one BroadcastChannel of Entity with capacity 1, made when the class first
 * loads; code anywhere can send or subscribe through the static field.
 */
package app.home.flow;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;

public final class EntityChannelHolder {
    public static final EntityChannelHolder INSTANCE = null;
    public static final BroadcastChannel<Entity> entityChannel = BroadcastChannelKt.BroadcastChannel(1);
}
