package app.blocklist.channel;

import v.Triple;
import v.a.a.a.y0.m.o1.c;

import x.a.c2.g;

public final class ResultChannelHolder {

    public static final ResultChannelHolder Companion = null;
    /**
     * Created once at class load and shared by everything that reads this static field.
     */
    public static final g<Triple<String, String, String>> resultChannel = c.b(1);
}
