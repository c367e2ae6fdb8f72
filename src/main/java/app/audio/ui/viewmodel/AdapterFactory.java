package app.audio.ui.viewmodel;

import v.z.b.a;
import v.z.c.k;

import app.network.campaign.CampaignApi;

public final class AdapterFactory extends k implements a {
    /**
     * Builds a new CampaignApi on every call. PlayListViewModel casts the result to that type.
     */
    public final Object invoke() {
        return (CampaignApi) (new CampaignApi());
    }

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }
}
