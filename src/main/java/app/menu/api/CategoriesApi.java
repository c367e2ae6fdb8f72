package app.menu.api;

import com.dalvovel.dalvovel_suprone_android.dto.menu.response.CategoriesDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * CategoriesApi — HTTP service contract for the categories.
 *
 */
public interface CategoriesApi {

    /**
     * @GET("/api/v2/home/categories")
     * /api/v2/home/categories
     */
    @GET("/api/v2/home/categories")
    Object fetchCategories(Continuation<? super Response<CategoriesDto>> continuation);
}
