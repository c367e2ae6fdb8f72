package app.audio.ui.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList;

import z.n.o;

import app.base.sleep.UserInfoViewModel;
import app.network.campaign.CampaignApi;

public final class PlayListViewModel extends UserInfoViewModel {
    /**
     * Each holder is filled by its own factory: campaigns, record resources, list resources and
     * the CampaignApi.
     */
    public final v.g campaignList = u.e.b.p.e.s2(CampaignListFactory.INSTANCE);
    public final v.g recordResources =
            u.e.b.p.e.s2(ResourceFactory.record);
    public final v.g listResources =
            u.e.b.p.e.s2(ResourceFactory.list);
    public final v.g adapter = u.e.b.p.e.s2(AdapterFactory.INSTANCE);

    /**
     * This cast must match the type that AdapterFactory returns.
     */
    public static final CampaignApi getAdapter(PlayListViewModel viewModel) {
        return (CampaignApi) viewModel.adapter.getValue();
    }

    public final o<Resource<Entity>> getListResources() {
        return (o) this.listResources.getValue();
    }

    public final o<Resource<Entity>> getRecordResources() {
        return (o) this.recordResources.getValue();
    }

    public final o<Resource<CampaignList>> getCampaignList() {
        return (o) this.campaignList.getValue();
    }

}
