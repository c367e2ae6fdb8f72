package app.audio.ui.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class CampaignListFactory extends Lambda implements Function0 {
    /**
     * Returns a new MutableLiveData on every call; none is reused.
     */
    public final Object invoke() {
        return new MutableLiveData();
    }

    public static final CampaignListFactory INSTANCE = new CampaignListFactory();

    public CampaignListFactory() {
        super(0);
    }
}
