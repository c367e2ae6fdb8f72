/*
 * Adds an audio item to a playlist by its id with a freshly built Retrofit client, then reports
 * the outcome on the view model's post-to-playlist channel. postAudioToPlaylistAction runs the
 * request on the IO dispatcher. It turns the reply's success field into a success Resource, and
 * anything missing or thrown into an error. launchPostAudioToPlaylist starts it as a coroutine for
 * callers that cannot suspend.
 */
@file:JvmName("PostAudioToPlaylistContinuation")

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

internal suspend fun AudioViewModel.postAudioToPlaylistAction(audioId: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            // The request needs the repository; a missing one ends up in the error branch below.
            favoriteRepository.value!!
            val logging = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

            // Redirects are not followed, so a 3xx reply comes back with a null body and ends in
            // the error branch.
            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)

            val retrofitBuilder = Retrofit.Builder().baseUrl("https://service.example")
            builder.addInterceptor(logging)
            // Same client setup as downloadAudio, except that AuthInterceptor is built with false
            // here instead of true.
            val interceptor = AuthInterceptor(false)
            builder.addInterceptor(interceptor)
            retrofitBuilder.client(builder.build())
            val converterFactory = GsonConverterFactory.create()

            retrofitBuilder
                .addConverterFactory(converterFactory)
                .build()
                .create(PlaylistAudioApi::class.java)
                .addToPlaylist(audioId)
        }

        // A null body and a body whose success field is null both lead to the error branch; any
        // non-null success value, whatever it holds, is sent as success.
        val favorite = response.body()?.success
        if (favorite != null) _postAudioToPlayListChannel.send(Resource.success(favorite))
        else _postAudioToPlayListChannel.send(Resource.error("", null))
    } catch (e: Exception) {
        // Exceptions from the repository check, client setup or the request are reported the same
        // way, with an empty message and null data.
        _postAudioToPlayListChannel.send(Resource.error("", null))
    }
}

// Starts postAudioToPlaylistAction in the view model's scope, for the Java strategies
fun AudioViewModel.launchPostAudioToPlaylist(audioId: String) = launch { postAudioToPlaylistAction(audioId) }
