package app.playback.api;

import com.dalvovel.dalvovel_suprone_android.dto.media.request.DurationBo;
import com.dalvovel.dalvovel_suprone_android.dto.media.request.RecordBo;
import com.dalvovel.dalvovel_suprone_android.dto.media.response.DurationDto;
import com.dalvovel.dalvovel_suprone_android.dto.media.response.RecordDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * PlaybackApi — HTTP service contract for playback progress + duration.
 *
 */
public interface PlaybackApi {

    /**
     * PUT — /api/v2/me/playback_history/audio/{id}
     */
    @PUT("/api/v2/me/playback_history/audio/{id}")
    Object updatePlaybackRecord(@Path("id") String id,
            @Body RecordBo record,
            Continuation<? super Response<RecordDto>> continuation);


    /**
     * @PUT("/api/v2/me/audio_duration/{id}")
     * /api/v2/me/audio_duration/{id}
     */
    @PUT("/api/v2/me/audio_duration/{id}")
    Object updateAudioDuration(@Path("id") String id,
            @Body DurationBo duration,
            Continuation<? super Response<DurationDto>> continuation);
}
