package app.playlist.api;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.FavoriteDto;

/**
 * PlaylistAudioApi — HTTP service contract for adding audios to my playlist
 * and streaming a response body from a full URL.
 *
 */
public interface PlaylistAudioApi {

    /**
     * Fetches the raw response body of the given URL.
     * @Url endpoint, @Streaming response body.
     */
    @GET
    @Streaming
    Object fetchByUrl(
            @Url String url,
            Continuation<? super Response<ResponseBody>> continuation);


    /**
     * ADD — POST /api/v2/me/playlist/audio/{id}
     */
    @POST("/api/v2/me/playlist/audio/{id}")
    Object addToPlaylist(@Path("id") String id, Continuation<? super Response<FavoriteDto>> continuation);

}
