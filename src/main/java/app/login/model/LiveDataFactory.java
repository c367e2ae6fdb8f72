package app.login.model;

import v.z.c.k;

import z.n.o;

/**
 * Holds no state, so one INSTANCE is shared. Each invoke() returns a new o.
 */
public final class LiveDataFactory extends k implements v.z.b.a {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new o<>();
    }
}
