package app.campaign.api;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * CampaignDetailApi — HTTP service contract for a single campaign.
 *
 */
public interface CampaignDetailApi {

    /**
     * Fetch one campaign — GET /api/v2/campaign/{campaignId}.
     */
    @GET("/api/v2/campaign/{campaignId}")
    Object fetchCampaign(@Path("campaignId") String campaignId,
            Continuation<? super Response<CampaignDto>> continuation);
}
