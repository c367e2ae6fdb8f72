/*
 * Fetches a campaign list or a comment list from a URL and publishes the outcome as a success or
 * error resource in LiveData that the screen can observe. Each fetch launches in the view model's
 * scope, builds its own HTTP client and Retrofit service on the IO dispatcher, then switches back
 * to post the result. The two fetches follow the same path and differ only in the endpoint called
 * and the LiveData they fill. One fetch never touches the other's value.
 */
package app.tallaza.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UserInfoViewModel
import app.campaign.api.CampaignApi
import app.model.campaign.CampaignListRepository
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CommentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class CampaignListApiViewModel : UserInfoViewModel() {

    /**
     * Holds the latest comment outcome and is null until the first comment fetch completes.
     */
    private val commentResults = MutableLiveData<Resource<CommentList?>?>()

    private val campaignResults = MutableLiveData<Resource<CampaignList?>?>()

    private val repository: CampaignListRepository by lazy { CampaignListRepository() }

    fun getCampaignResults() = campaignResults

    fun getCommentResults() = commentResults

    /**
     * Calls made in quick succession each start their own coroutine, so whichever finishes last
     * sets the final value.
     */
    fun getCampaign(apiUrl: String) {

        viewModelScope.launch {

            try {

                val response =
                    withContext(Dispatchers.IO) {

                        repository.run {

                            // A fresh Retrofit instance and OkHttp client are built on every call,
                            // so nothing is shared or cached between requests.
                            val retrofitBuilder = Retrofit.Builder().baseUrl("https://service.example")

                            val logging = HttpLoggingInterceptor()
                            // With level NONE the interceptor logs nothing about requests or
                            // responses.
                            logging.level = HttpLoggingInterceptor.Level.NONE

                            // Connect and read each time out after 60 seconds, and redirects are
                            // not followed, including ones that switch between HTTP and HTTPS, so
                            // a redirect reaches the caller as the response itself.
                            val client = OkHttpClient.Builder()
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .followRedirects(false)
                                .followSslRedirects(false)
                                .addInterceptor(logging)
                                .build()

                            retrofitBuilder
                                .client(client)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(CampaignApi::class.java)
                                .fetchCampaignListByUrl(apiUrl)
                        }
                    }

                try {

                    // A null response or body makes the non-null assertion throw, and the inner
                    // catch turns that into an error.
                    if (response!!.body()!!.success != null) {

                        // After withContext the coroutine is back on the main dispatcher, so
                        // setting value directly is allowed here.
                        campaignResults.value =
                            Resource.success(data = response.body()!!.success)

                    } else {

                        campaignResults.value =
                            Resource.error(msg = "", data = null)
                    }

                } catch (e: Exception) {

                    campaignResults.value =
                        Resource.error(msg = "", data = null)
                }

            } catch (e: Exception) {

                // Reached when building the client or making the request throws, such as on a
                // timeout or a network failure.
                campaignResults.value =
                    Resource.error(msg = "", data = null)
            }
        }
    }

    /**
     * Mirrors getCampaign step for step, but calls fetchCommentList and posts into commentResults.
     */
    fun getCommentList(apiUrl: String) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.run {
                        val retrofitBuilder = Retrofit.Builder().baseUrl("https://service.example")
                        val logging = HttpLoggingInterceptor()
                        logging.level = HttpLoggingInterceptor.Level.NONE
                        val client = OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .followRedirects(false)
                            .followSslRedirects(false)
                            .addInterceptor(logging)
                            .build()
                        retrofitBuilder
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(CampaignApi::class.java)
                            .fetchCommentList(apiUrl)
                    }
                }
                try {
                    if (response!!.body()!!.success != null) {
                        commentResults.value =
                            Resource.success(data = response.body()!!.success!!)
                    } else {
                        commentResults.value =
                            Resource.error(msg = "", data = null)
                    }
                } catch (e: Exception) {
                    commentResults.value =
                        Resource.error(msg = "", data = null)
                }
            } catch (e: Exception) {
                commentResults.value =
                    Resource.error(msg = "", data = null)
            }
        }
    }
}
