/*
 * Kotlin Function0 that builds a new CampaignApi on each invoke; PlayListViewModel hands INSTANCE
 * to LazyKt.lazy, so it runs once per view model.
 */
package app.audio.ui.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.network.campaign.CampaignApi;

public final class CampaignApiFactory extends Lambda implements Function0 {
    public final Object invoke() {
        return new CampaignApi();
    }

    public static final CampaignApiFactory INSTANCE = new CampaignApiFactory();

    public CampaignApiFactory() {
        super(0);
    }
}
