package app.chatbox;

import v.a.a.a.y0.m.o1.c;

import x.a.c2.g;

public final class StringChannelHolder {
    /**
     * INSTANCE is always null. Use the static stringChannel, which all callers share.
     */
    public static final StringChannelHolder INSTANCE = null;
    public static final g<String> stringChannel = c.b(1);
}
