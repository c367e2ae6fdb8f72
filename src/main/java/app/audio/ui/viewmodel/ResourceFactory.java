package app.audio.ui.viewmodel;

import v.z.b.a;
import v.z.c.k;

import z.n.o;

public final class ResourceFactory extends k implements a {
    public static final ResourceFactory list = new ResourceFactory(0);

    public static final ResourceFactory record = new ResourceFactory(1);
    // 0 creates the list resources, 1 the record resources
    public final int kind;

    /**
     * Both kinds produce a new o. Any kind other than 0 or 1 throws a NullPointerException.
     */
    public final Object invoke() {
        if (kind == 0) {
            return (o) new o();
        } else if (kind != 1) {
            throw null;
        }
        return (o) new o();
    }

    public ResourceFactory(int kind) {
        super(0);
        this.kind = kind;
    }
}
