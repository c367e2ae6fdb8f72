package app.post.api;

import com.dalvovel.dalvovel_suprone_android.dto.reply.response.PostDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * PostApi — HTTP service contract for fetching a single post.
 *
 */
public interface PostApi {

    /**
     * @GET("/api/v2/post/{id}")
     * /api/v2/post/{id}
     */
    @GET("/api/v2/post/{id}")
    Object fetchPost(@Path("id") String id,
            Continuation<? super Response<PostDto>> continuation);
}
