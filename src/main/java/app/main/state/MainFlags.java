package app.main.state;

import v.a.a.a.y0.m.o1.c;

import x.a.c2.g;

public final class MainFlags {
    /**
     * Always null; use loadingFlow statically.
     */
    public static final MainFlags companion = null;
    /**
     * One static instance, shared by every reader in the process.
     */
    public static final g<Boolean> loadingFlow = c.b(1);
}
