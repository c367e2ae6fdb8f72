/*
 * Loads one page of campaigns for the user's "mine" list and publishes the outcome as a Resource
 * through LiveData. fetchMine starts a coroutine, runs fetchCampaigns on the IO dispatcher, and
 * posts success or error to the shared LiveData that mineList exposes. fetchCampaigns gets its
 * FeedApi from createFeedApi, which builds the Retrofit and OkHttp stack.
 */
package app.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthInterceptor as ApiInterceptor
import app.base.UserInfoViewModel
import app.feed.api.FeedApi
import app.model.feed.FeedRepository
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MineViewModel : UserInfoViewModel() {
    /**
     * Created lazily on first access. fetchMine posts to this instance and mineList hands out the
     * same one.
     */
    private val campaigns by lazy { MutableLiveData<Resource<CampaignList>>() }
    private val api by lazy { FeedRepository() }

    fun fetchMine(
        nextPageUrl: String?
    ) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Calls are not deduplicated: two calls run two requests, and each posts a result.
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    fetchCampaigns(nextPageUrl)
                }
                // A null body, which Retrofit returns for non-2xx responses, leads to the error
                // branch, as does a body with a null success field.
                val success = response.body()?.success
                if (success != null) {
                    // postValue can be called from any thread. If several values are posted before
                    // the main thread runs, observers receive only the last one.
                    campaigns.postValue(Resource.success(success))
                } else {
                    campaigns.postValue(Resource.error("", null))
                }
            } catch (e: Exception) {
                campaigns.postValue(Resource.error("", null))
            }
        }
    }

    /**
     * Returns the mutable instance itself, so callers outside this class can also post to it.
     */
    val mineList: MutableLiveData<Resource<CampaignList>> get() = campaigns


    // Falls back to the first page when there is no next page URL or it yields nothing
    private suspend fun fetchCampaigns(
        nextPageUrl: String?
    ): Response<CampaignListDto> {
        return if (nextPageUrl != null) {
            api.createFeedApi().fetchFeedByUrl(nextPageUrl) ?: api.createFeedApi().fetchFeeds(20)
        } else {
            // The first page is always requested with a page size of 20, here and in the fallback
            // above.
            api.createFeedApi().fetchFeeds(20)
        }
    }

    // 創建和配置 FeedApi
    private fun FeedRepository.createFeedApi(): FeedApi {
        val base = "https://api.example"
        val retrofit = Retrofit.Builder().baseUrl(base)
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        // Both timeouts are 60 seconds. With redirects turned off, a 3xx response comes back as it
        // is and is not followed.
        val customOkHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            followRedirects(false)
            followSslRedirects(false)
        }
        // Application interceptors run in the order they are added, so logging sees the request
        // before ApiInterceptor does. At Level.NONE it logs nothing.
        customOkHttpClient.addInterceptor(logging)
        val customInterceptor = ApiInterceptor(false)
        customOkHttpClient.addInterceptor(customInterceptor)
        retrofit.client(customOkHttpClient.build())
        val customFactory = GsonConverterFactory.create()
        // Each call builds a new client and Retrofit instance, so fetchCampaigns may build two of
        // them for one page.
        return retrofit.addConverterFactory(customFactory).build().create(FeedApi::class.java)
    }

}
