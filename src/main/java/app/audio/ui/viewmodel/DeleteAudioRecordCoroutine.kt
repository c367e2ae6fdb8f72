/*
 * Removes one entry from playback history on the server and reports it through recordResources, in
 * the same way as the playlist delete but calling deletePlaybackHistory. action() on the wrapper
 * runs the extension once. The extension creates its own client per call, waits for the reply on
 * the IO dispatcher, and then sets success with the deleted entity or an error.
 */
package app.audio.ui.viewmodel

import app.auth.AuthInterceptor
import app.history.api.PlaybackHistoryApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

internal suspend fun PlayListViewModel.deleteAudioRecord(entity: Entity) {
    try {
        val favoriteDto = withContext(Dispatchers.IO) {
            createPlaybackHistoryApi().deletePlaybackHistory(entity.id)
        }
        // Success is judged only by the response body's success field being non-null; its value is
        // otherwise ignored.
        if (favoriteDto.body()?.success != null) {
            recordResources.value = Resource.success(entity)
        } else {
            recordResources.value = Resource.error("", null)
        }
    } catch (error: Exception) {
        // Exceptions from building the client, the network or parsing are all caught here, so
        // failures reach callers of action() only as the error state.
        recordResources.value = Resource.error("", null)
    }
}

/**
 * The form PlayListFragment starts a record delete in: action() runs deleteAudioRecord once.
 */
internal class DeleteAudioRecordCoroutine(
    private val viewModel: PlayListViewModel,
    private val entity: Entity
) {
    suspend fun action() = viewModel.deleteAudioRecord(entity)
}

// Builds a fresh API client with 60 s timeouts and redirects disabled.
private fun createPlaybackHistoryApi(): PlaybackHistoryApi {
    val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }
    val client = OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(AuthInterceptor(false))
        .build()
    return Retrofit.Builder()
        .baseUrl("https://service.example")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PlaybackHistoryApi::class.java)
}
