package app.history.api;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignListDto;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.FavoriteDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * PlaybackHistoryApi — HTTP service contract for the audio lists
 * (playback history / playlist).
 *
 */
public interface PlaybackHistoryApi {

    /**
     * Fetches a campaignByURL response.
     * @Url endpoint, standard response handling.
     */
    @GET
    Object fetchCampaignByUrl(
            @Url String url,
            Continuation<? super Response<CampaignListDto>> continuation);


    /**
     * Fetches the playbackHistory response.
     * @GET endpoint with standard response handling.
     */
    @GET("/api/v2/me/playback_history/audios")
    Object fetchPlaybackHistory(@Query("show") int show,
            Continuation<? super Response<CampaignListDto>> continuation);


    /**
     * Playlist — GET /api/v2/me/playlist/audios
     */
    @GET("/api/v2/me/playlist/audios")
    Object fetchPlaylistAudios(@Query("show") int show,
            Continuation<? super Response<CampaignListDto>> continuation);

    /**
     * @DELETE("/api/v2/me/playback_history/audio/{id}")
     * /api/v2/me/playback_history/audio/{id}
     */
    @DELETE("/api/v2/me/playback_history/audio/{id}")
    Object deletePlaybackHistory(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);


    /**
     * @DELETE("/api/v2/me/playlist/audio/{id}")
     * /api/v2/me/playlist/audio/{id}
     */
    @DELETE("/api/v2/me/playlist/audio/{id}")
    Object deletePlaylistAudio(@Path("id") String id,
            Continuation<? super Response<FavoriteDto>> continuation);
}
