package app.audio.actions;

import v.a.a.a.y0.m.o1.c;
import v.z.c.k;

public final class ResultChannelFactory extends k implements v.z.b.a {
    public static final ResultChannelFactory INSTANCE = new ResultChannelFactory();

    public ResultChannelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return c.b(1);
    }
}
