package app.home.api;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.HomeDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * HomeApi — HTTP service contract for the home endpoints.
 *
 */
public interface HomeApi {

    /**
     * Fetches a homeByURL response.
     * @Url endpoint, standard response handling.
     */
    @GET
    Object fetchHomeByUrl(
            @Url String url,
            Continuation<? super Response<HomeDto>> continuation);


    /**
     * @GET("/api/v2/home")
     * /api/v2/home
     */
    @GET("/api/v2/home")
    Object fetchHome(Continuation<? super Response<HomeDto>> continuation);
}
