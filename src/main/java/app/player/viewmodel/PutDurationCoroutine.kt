/*
 * Sends a media item's duration update to the playback API and posts the outcome on entityLiveData
 * as a success or error Resource. Each call builds a new OkHttp client and Retrofit service inside
 * withContext(Dispatchers.IO). The reply is unpacked only after control returns to the caller's
 * context.
 */
package app.player.viewmodel

import app.auth.AuthInterceptor
import app.playback.api.PlaybackApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.media.request.DurationBo
import com.dalvovel.dalvovel_suprone_android.dto.media.response.DurationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Any failure, including a null playbackRepository.value, is caught below and posted as an error on
 * entityLiveData.
 */
suspend fun PlayerViewModel.putDuration(mediaId: String, durationBo: DurationBo) {
    try {
        val response = withContext(Dispatchers.IO) {
            // The repository value is never used here. It only acts as a gate: when it is null,
            // the thrown exception ends in the catch below.
            playbackRepository.value ?: throw NullPointerException()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Redirects are turned off, so a redirecting reply comes back as it is and is not
            // followed.
            val client = OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(logging)
                .addInterceptor(AuthInterceptor(false))
                .build()
            Retrofit.Builder()
                .baseUrl("https://media-api.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PlaybackApi::class.java)
                .updateAudioDuration(mediaId, durationBo)
        }
        // Retrofit gives a null body for a non-2xx status, so such replies reach the error branch
        // with an empty message.
        val data: DurationDto? = response.body()
        val resourceData = data?.success
        if (resourceData != null) {
            entityLiveData.value = Resource.success(resourceData)
        } else {
            entityLiveData.value = Resource.error("", null)
        }
    } catch (e: Exception) {
        // Network, timeout and conversion failures all land here, with the exception's toString
        // text as the message.
        entityLiveData.value = Resource.error(e.toString(), null)
    }
}
