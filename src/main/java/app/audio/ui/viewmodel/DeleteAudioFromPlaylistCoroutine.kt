/*
 * Deletes one audio entity from a playlist on the server and publishes the outcome to
 * listResources. The wrapper class lets callers run the suspend extension through action(). The
 * extension builds a new client from the file-private factory, sends the delete by entity id, and
 * reports either success carrying the same entity or an error.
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

internal suspend fun PlayListViewModel.deleteAudioFromPlaylist(entity: Entity) {
    try {
        // Only the network call runs on Dispatchers.IO; the assignments below run after
        // withContext returns, back in the caller's context.
        val favoriteDto = withContext(Dispatchers.IO) {
            createPlaybackHistoryApi().deletePlaylistAudio(entity.id)
        }
        // A non-null success field means done; a null body, which Retrofit returns for non-2xx
        // responses, also lands in the error branch.
        if (favoriteDto.body()?.success != null) {
            listResources.value = Resource.success(entity)
        } else {
            listResources.value = Resource.error("", null)
        }
    } catch (error: Exception) {
        listResources.value = Resource.error("", null)
    }
}

/**
 * The form PlayListFragment starts a playlist delete in: action() runs deleteAudioFromPlaylist
 * once.
 */
internal class DeleteAudioFromPlaylistCoroutine(
    private val viewModel: PlayListViewModel,
    private val entity: Entity
) {
    suspend fun action() = viewModel.deleteAudioFromPlaylist(entity)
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
