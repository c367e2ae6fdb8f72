package app.audio.actions;

import v.a.a.a.y0.m.o1.c;
import v.z.c.k;

public final class FavoriteChannelFactory extends k implements v.z.b.a {
    public static final FavoriteChannelFactory INSTANCE = new FavoriteChannelFactory();

    public FavoriteChannelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return c.b(1);
    }
}
