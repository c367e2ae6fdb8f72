package app.search.api;

import com.dalvovel.dalvovel_suprone_android.dto.search.response.HotSearchDto;
import com.dalvovel.dalvovel_suprone_android.dto.search.response.SearchResultDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * SearchApi — HTTP service contract for hot searches + search results.
 *
 */
public interface SearchApi {

    /**
     * @GET("/api/v2/search")
     * /api/v2/search?search={keyword}
     */
    @GET("/api/v2/search")
    Object search(@Query("search") String keyword,
            Continuation<? super Response<SearchResultDto>> continuation);


    /**
     * @GET("/api/v2/search/suggestions")
     * /api/v2/search/suggestions
     */
    @GET("/api/v2/search/suggestions")
    Object fetchHotSearches(Continuation<? super Response<HotSearchDto>> continuation);
}
