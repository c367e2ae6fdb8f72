package app.feed.api;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignListDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * FeedApi — HTTP service contract for the feeds.
 *
 */
public interface FeedApi {

    /**
     * @GET("/api/v2/me/feeds")
     * /api/v2/me/feeds
     */
    @GET("/api/v2/me/feeds")
    Object fetchFeeds(@Query("show") int show,
            Continuation<? super Response<CampaignListDto>> continuation);


    /**
     * FeedByURL — GET {@code @Url}
     */
    @GET
    Object fetchFeedByUrl(@Url String url,
            Continuation<? super Response<CampaignListDto>> continuation);
}
