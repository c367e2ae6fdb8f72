package app.reply.api;

import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.CommentDto;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.PostDto;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplyDeleteDto;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplyDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.Body;

/**
 * ReplyApi — HTTP service contract for a post's comment detail page.
 *
 */
public interface ReplyApi {

    /**
     * @POST("/api/v2/me/comment/comment/{id}")
     * /api/v2/me/comment/comment/{id}
     */
    @POST("/api/v2/me/comment/comment/{id}")
    Object replyToComment(@Path("id") String id,
            @Body CommentBo body,
            Continuation<? super Response<CommentDto>> continuation);


    /**
     * Fetches an audio response.
     * @GET endpoint with standard response handling.
     */
    @GET("/api/v2/audio/{id}")
    Object fetchAudio(@Path("id") String id,
            Continuation<? super Response<PostDto>> continuation);


    /**
     * @DELETE("/api/v2/me/comment/{id}")
     * /api/v2/me/comment/{id}
     */
    @DELETE("/api/v2/me/comment/{id}")
    Object deleteComment(@Path("id") String id,
            Continuation<? super Response<ReplyDeleteDto>> continuation);


    /**
     * @PUT("/api/v2/me/comment/{id}")
     * /api/v2/me/comment/{id}
     */
    @PUT("/api/v2/me/comment/{id}")
    Object updateComment(@Path("id") String id,
            @Body CommentBo comment,
            Continuation<? super Response<CommentDto>> continuation);


    /**
     * Fetches a commentReplies response.
     * @GET endpoint with standard response handling.
     */
    @GET("/api/v2/comment/{id}/comments")
    Object fetchCommentReplies(@Path("id") String id,
            @Query("show") int show,
            @Query("sort") String sort,
            Continuation<? super Response<ReplyDto>> continuation);


    /**
     * @GET("/api/v2/post/{id}")
     * /api/v2/post/{id}
     */
    @GET("/api/v2/post/{id}")
    Object fetchPost(@Path("id") String id,
            Continuation<? super Response<PostDto>> continuation);


    /**
     * Fetches a repliesByURL response.
     * @Url endpoint
     */
    @GET
    Object fetchRepliesByUrl(
            @Url String url,
            @Query("sort") String sort,
            Continuation<? super Response<ReplyDto>> continuation);

    /**
     * @POST("/api/v2/me/comment/post/{id}")
     * /api/v2/me/comment/post/{id}
     */
    @POST("/api/v2/me/comment/post/{id}")
    Object postComment(@Path("id") String id,
            @Body CommentBo body,
            Continuation<? super Response<CommentDto>> continuation);


    /**
     * Fetches a commentPost response.
     * @GET endpoint with standard response handling.
     */
    @GET("/api/v2/post/{id}/comments")
    Object fetchPostComments(@Path("id") String id,
            @Query("show") int show,
            @Query("sort") String sort,
            Continuation<? super Response<ReplyDto>> continuation);


    /**
     * @GET("/api/v2/video/{id}")
     * /api/v2/video/{id}
     */
    @GET("/api/v2/video/{id}")
    Object fetchVideo(@Path("id") String id,
            Continuation<? super Response<PostDto>> continuation);
}
