package app.home.flow;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import v.a.a.a.y0.m.o1.c;

import x.a.c2.g;

public final class EntityChannelHolder {
    /**
     * INSTANCE is always null. Use the static entityChannel, which all callers share.
     */
    public static final EntityChannelHolder INSTANCE = null;
    public static final g<Entity> entityChannel = c.b(1);
}
