/*
 * Fetches audio by URL with a Retrofit client built on the IO dispatcher, then reports the outcome
 * on the view model's download channel. The channel gets a success carrying the response body, or
 * an error. downloadAudio does the work as a suspend extension, and launchDownloadAudio starts it
 * as a coroutine for callers that cannot suspend. Each call builds its own HTTP client.
 */
@file:JvmName("DownloadAudioContinuation")

package app.audio.actions

import app.auth.AuthInterceptor
import app.playlist.api.PlaylistAudioApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal suspend fun AudioViewModel.downloadAudio(url: String) {
    try {
        // The block's last expression, the fetchByUrl reply, becomes response, and client setup
        // plus the network call stay off the caller's thread.
        val response = withContext(Dispatchers.IO) {
            // The request needs the repository; a missing one ends up in the error branch below.
            favoriteRepository.value!!
            val logging = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)

            val retrofitBuilder = Retrofit.Builder().baseUrl("https://service.example")
            // Interceptors run in the order added, so logging comes before AuthInterceptor; at
            // level NONE it logs nothing.
            builder.addInterceptor(logging)
            val interceptor = AuthInterceptor(true)
            builder.addInterceptor(interceptor)
            retrofitBuilder.client(builder.build())
            val converterFactory = GsonConverterFactory.create()

            retrofitBuilder
                .addConverterFactory(converterFactory)
                .build()
                .create(PlaylistAudioApi::class.java)
                .fetchByUrl(url)
        }

        val data = response.body()
        // Retrofit gives a null body for non-2xx replies, including 3xx, since redirects are not
        // followed; that case is sent as an error with an empty message and no data.
        if (data != null) _downloadChannel.send(Resource.success(data))
        else _downloadChannel.send(Resource.error("", null))
    } catch (e: Exception) {
        // Any exception from the repository check, client setup or the request is reported as the
        // same empty error, so the failure detail is dropped.
        _downloadChannel.send(Resource.error("", null))
    }
}

// Starts downloadAudio in the view model's scope, for the Java strategies
fun AudioViewModel.launchDownloadAudio(url: String) = launch { downloadAudio(url) }
