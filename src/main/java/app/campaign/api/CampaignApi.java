package app.campaign.api;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignListDto;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CommentListDto;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.FavoriteDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * CampaignApi — HTTP service contract for campaign and post favorites,
 * post likes and the paged campaign / comment lists.
 *
 */
public interface CampaignApi {

    /**
     * @POST("/api/v2/me/fav/campaign/{id}")
     * /api/v2/me/fav/campaign/{id}
     */
    @POST("/api/v2/me/fav/campaign/{id}")
    Object addCampaignFavorite(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);


    /**
     * @DELETE("/api/v2/me/like/post/{id}")
     * /api/v2/me/like/post/{id}
     */
    @DELETE("/api/v2/me/like/post/{id}")
    Object removePostLike(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);


    /**
     * Like — POST /api/v2/me/like/post/{id}
     */
    @POST("/api/v2/me/like/post/{id}")
    Object addPostLike(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);


    /**
     * @POST("/api/v2/me/fav/post/{id}")
     * /api/v2/me/fav/post/{id}
     */
    @POST("/api/v2/me/fav/post/{id}")
    Object addPostFavorite(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);


    /**
     * Fetches a campaignListByURL response.
     * @Url endpoint with standard response handling.
     */
    @GET
    Object fetchCampaignListByUrl(
            @Url String url,
            Continuation<? super Response<CampaignListDto>> continuation);


    /**
     * Fetches a commentListByURL response.
     * @Url endpoint returning the comment list page.
     */
    @GET
    Object fetchCommentList(
            @Url String url,
            Continuation<? super Response<CommentListDto>> continuation);


    /**
     * @DELETE("/api/v2/me/fav/post/{id}")
     * /api/v2/me/fav/post/{id}
     */
    @DELETE("/api/v2/me/fav/post/{id}")
    Object removePostFavorite(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);


    /**
     * Campaign — DELETE /api/v2/me/fav/campaign/{id}
     */
    @DELETE("/api/v2/me/fav/campaign/{id}")
    Object removeCampaignFavorite(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);
}
