/*
 * Loads campaigns or playback history and publishes the payload to campaignListResources. action()
 * on the wrapper runs the extension, which picks one of three endpoints from url and type and
 * stores either the success payload or an error. The client factory below is private to this file,
 * so its twins in the two delete files don't clash.
 */
package app.audio.ui.viewmodel

import app.auth.AuthInterceptor
import app.audio.ui.PlayType
import app.history.api.PlaybackHistoryApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

internal suspend fun PlayListViewModel.getPlayList(url: String?, type: String) {
    try {
        val campaignListDto = withContext(Dispatchers.IO) {
            // A non-null url is fetched directly and type is then not consulted. Only when url is
            // null does type choose: "RECORD" asks for history with 100 as the argument, while
            // "LIST" or any other string, such as "FOO", falls to fetchCampaigns.
            url?.let {
                createPlaybackHistoryApi().fetchCampaignByUrl(it)
            } ?: when (type) {
                PlayType.LIST.name -> PlayListViewModel.getCampaignApi(this@getPlayList).fetchCampaigns()
                PlayType.RECORD.name -> createPlaybackHistoryApi().fetchPlaybackHistory(100)
                else -> PlayListViewModel.getCampaignApi(this@getPlayList).fetchCampaigns()
            }
        }

        val campaignList = campaignListDto.body()?.success
        // An empty list still counts as success here; only a null body or a null success field
        // leads to the error.
        if (campaignList != null) {
            campaignList.let { campaignListResources.value = Resource.success(it) }
        } else {
            campaignListResources.value = Resource.error("", null)
        }
    } catch (error: Exception) {
        campaignListResources.value = Resource.error("", null)
    }
}

/**
 * The form PlayListFragment starts a page request in: action() runs getPlayList once.
 */
internal class GetPlayListCoroutine(
    private val viewModel: PlayListViewModel,
    private val url: String?,
    private val type: String
) {
    suspend fun action() = viewModel.getPlayList(url, type)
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
