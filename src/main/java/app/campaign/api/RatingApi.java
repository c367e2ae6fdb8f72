package app.campaign.api;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.request.CommentPageBo;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CommentPageDto;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.RatingsDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * RatingApi — HTTP service contract for campaign ratings.
 *
 */
public interface RatingApi {

    /**
     * @POST("/api/v2/me/rating/campaign/{id}")
     * /api/v2/me/rating/campaign/{id}
     */
    @POST("/api/v2/me/rating/campaign/{id}")
    Object submitRating(@Path("id") String id,
            @Body CommentPageBo commentPage,
            Continuation<? super Response<RatingsDto>> continuation);


    /**
     * Fetches the ratings response.
     * @GET endpoint with standard response handling.
     */
    @GET("/api/v2/me/rating/campaign/{id}")
    Object fetchRatings(@Path("id") String id,
            Continuation<? super Response<CommentPageDto>> continuation);
}
