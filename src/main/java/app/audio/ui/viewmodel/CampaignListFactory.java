package app.audio.ui.viewmodel;

import v.z.b.a;
import v.z.c.k;

import z.n.o;

public final class CampaignListFactory extends k implements a {
    /**
     * Returns a new o on every call; none is reused.
     */
    public final Object invoke() {
        return (o) (new o());
    }

    public static final CampaignListFactory INSTANCE = new CampaignListFactory();

    public CampaignListFactory() {
        super(0);
    }
}
