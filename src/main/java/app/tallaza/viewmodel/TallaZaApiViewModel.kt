/*
 * Loads one campaign's details over HTTP and exposes them as a LiveData of Resource. getCampaign
 * launches a coroutine in viewModelScope that builds an OkHttp client and Retrofit
 * CampaignDetailApi on the IO dispatcher and calls fetchCampaign. It then flags the pinned post
 * and posts success or error to the LiveData returned by getCampaignData.
 */
package app.tallaza.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthInterceptor as ApiInterceptor
import app.base.UserInfoViewModel
import app.campaign.api.CampaignDetailApi
import app.model.campaign.CampaignRepository
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

class TallaZaApiViewModel : UserInfoViewModel() {
    /**
     * Lazy, so every getCampaignData call returns this one instance, and observers attached before
     * a load still receive its result.
     */
    private val campaignLiveData by lazy {
        MutableLiveData<Resource<Entity>>()
    }

    private val repository by lazy {
        CampaignRepository()
    }

    fun getCampaign(campaignId: String) {
        // The launch is cancelled when the view model is cleared. Each getCampaign call starts its
        // own request, and postValue delivers only the last value posted before the main thread
        // runs.
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // creates the repository on first use
                    repository
                    val client = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                        .addInterceptor(ApiInterceptor(false))
                        .build()
                    Retrofit.Builder()
                        .baseUrl("https://service.example")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(CampaignDetailApi::class.java)
                        .fetchCampaign(campaignId)
                }
                val success = response.body()?.success
                if (success != null) {
                    // When a pinned post is present, it is marked before posting so observers see
                    // isPinnedPost true; a null pinnedPost is skipped.
                    success.pinnedPost?.isPinnedPost = true
                    getCampaignData().postValue(Resource.success(success))
                } else {
                    getCampaignData().postValue(
                        Resource.error("", null)
                    )
                }
            } catch (e: Exception) {
                getCampaignData().postValue(
                    Resource.error("", null)
                )
            }
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can post to it as well as observe it.
     */
    fun getCampaignData() = campaignLiveData
}
