package app.menu.api;

import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockListDto;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockedDto;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.UnBlockedDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * BlacklistApi — HTTP service contract for the blacklist.
 *
 */
public interface BlacklistApi {

    /**
     * @GET("/api/v2/me/blacklist")
     * /api/v2/me/blacklist
     */
    @GET("/api/v2/me/blacklist")
    Object fetchBlockList(@Query("show") int show,
            Continuation<? super Response<BlockListDto>> continuation);


    /**
     * Fetches a blockListByURL response.
     * @Url endpoint.
     */
    @GET
    Object fetchBlockListByUrl(
            @Url String url,
            Continuation<? super Response<BlockListDto>> continuation);


    /**
     * Block user — POST /api/v2/me/blacklist/{auid}
     */
    @POST("/api/v2/me/blacklist/{auid}")
    Object blockUser(@Path("auid") String auid,
            Continuation<? super Response<BlockedDto>> continuation);

    /**
     * @DELETE("/api/v2/me/blacklist/{auid}")
     * /api/v2/me/blacklist/{auid}
     */
    @DELETE("/api/v2/me/blacklist/{auid}")
    Object unblockUser(@Path("auid") String auid,
            Continuation<? super Response<UnBlockedDto>> continuation);
}
