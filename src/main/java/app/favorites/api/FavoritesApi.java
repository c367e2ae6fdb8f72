package app.favorites.api;

import com.dalvovel.dalvovel_suprone_android.dto.favorites.response.FavoritesPageDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * FavoritesApi — HTTP service contract for the favorites page.
 *
 */
public interface FavoritesApi {

    /**
     * Fetches the fav response.
     * @GET endpoint with standard response handling.
     */
    @GET("/api/v2/me/fav")
    Object fetchFavorites(Continuation<? super Response<FavoritesPageDto>> continuation);
}
