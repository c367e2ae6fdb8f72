/*
 * Holds three LiveData streams (list resources, record resources and the campaign list) and a
 * CampaignApi. Each is created lazily on first access through a factory singleton.
 */
package app.audio.ui.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.base.UserInfoViewModel;
import app.network.campaign.CampaignApi;

public final class PlayListViewModel extends UserInfoViewModel {
    /**
     * Each Lazy from LazyKt.lazy runs its factory once, synchronized, and then returns the cached
     * object, so repeated getter calls share one LiveData.
     */
    public final Lazy campaignList$delegate = LazyKt.lazy(CampaignListFactory.INSTANCE);
    public final Lazy recordResources$delegate =
            LazyKt.lazy(ResourceFactory.record);
    public final Lazy listResources$delegate =
            LazyKt.lazy(ResourceFactory.list);
    public final Lazy campaignApi = LazyKt.lazy(CampaignApiFactory.INSTANCE);

    /**
     * This cast must match the type that CampaignApiFactory returns.
     */
    public static final CampaignApi getCampaignApi(PlayListViewModel viewModel) {
        return (CampaignApi) viewModel.campaignApi.getValue();
    }

    /**
     * The unchecked cast gives the raw MutableLiveData its element type; nothing checks which
     * values it later holds.
     */
    public final MutableLiveData<Resource<Entity>> getListResources() {
        return (MutableLiveData) this.listResources$delegate.getValue();
    }

    public final MutableLiveData<Resource<Entity>> getRecordResources() {
        return (MutableLiveData) this.recordResources$delegate.getValue();
    }

    public final MutableLiveData<Resource<CampaignList>> getCampaignListResources() {
        return (MutableLiveData) this.campaignList$delegate.getValue();
    }

}
