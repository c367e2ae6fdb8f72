/*
 * Fetches one campaign's ratings over HTTP and publishes the outcome to the view model's ratings
 * LiveData. On the IO dispatcher, invoke touches the lazy repository, builds its own OkHttp client
 * and Retrofit RatingApi, and calls fetchRatings. The response is then mapped to a success or
 * error Resource.
 */
package app.tallaza.viewmodel

import app.auth.AuthInterceptor as ApiInterceptor
import app.campaign.api.RatingApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

/**
 * Fetches ratings for one campaign and reports the outcome on commentViewModel.ratings. Every path
 * posts exactly one Resource.
 */
class GetRatingsCoroutine constructor(
    private val commentViewModel: ProgramPageViewModel,
    private val campaignId: String
) {
    suspend operator fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) {
                // creates the repository on first use
                commentViewModel.repository.value
                // A new client is built on each call, with 60-second connect and read timeouts and
                // redirects turned off, so a 3xx reply is returned as is rather than followed.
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
                    .create(RatingApi::class.java)
                    .fetchRatings(campaignId)
            }
            // Retrofit leaves body() null for any non-2xx status, so a failing status and a 2xx
            // reply without success both post an error.
            if (result.body()?.success != null) {
                commentViewModel.ratings.postValue(Resource.success(result.body()?.success))
            } else {
                commentViewModel.ratings.postValue(
                    Resource.error("", null)
                )
            }

        } catch (e: Exception) {
            // Timeouts, connection failures and conversion errors thrown inside withContext end up
            // here and post the same error Resource.
            commentViewModel.ratings.postValue(
                Resource.error("", null)
            )
        }
    }
}
