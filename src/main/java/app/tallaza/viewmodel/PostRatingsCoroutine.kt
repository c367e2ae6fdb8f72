/*
 * Submits a rating for one campaign and publishes the outcome to the view model's replies
 * LiveData. invoke follows the same path as the ratings fetch. On the IO dispatcher it touches the
 * lazy repository, builds an OkHttp client and Retrofit RatingApi, and sends requestBody through
 * submitRating. It then maps the response to a Resource.
 */
package app.tallaza.viewmodel

import app.auth.AuthInterceptor as ApiInterceptor
import app.campaign.api.RatingApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.request.CommentPageBo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

/**
 * Posts requestBody as a rating for campaignId. The outcome goes to commentViewModel.replies, not
 * ratings, so observers of replies see the result of this post.
 */
class PostRatingsCoroutine constructor(
    private val commentViewModel: ProgramPageViewModel,
    private val campaignId: String,
    private val requestBody: CommentPageBo
) {
    suspend operator fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) {
                // creates the repository on first use
                commentViewModel.repository.value
                // Built per call with 60-second connect and read timeouts and no redirect
                // following. ApiInterceptor is added after the logging interceptor, whose level
                // NONE logs nothing.
                val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                    .addInterceptor(ApiInterceptor(false))
                    .build()
                // Gson is the only converter factory registered on this Retrofit instance, so it
                // handles the conversions for submitRating.
                Retrofit.Builder()
                    .baseUrl("https://service.example")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RatingApi::class.java)
                    .submitRating(
                        campaignId,
                        requestBody
                    )
            }
            // A non-2xx status gives a null body in Retrofit, so it takes the error branch just
            // like a reply without success.
            if (result.body()?.success != null) {
                commentViewModel.replies.postValue(Resource.success(result.body()?.success))
            } else {
                commentViewModel.replies.postValue(
                    Resource.error("", null)
                )
            }

        } catch (e: Exception) {
            // Any exception from the request, including timeouts and conversion errors, posts an
            // error to replies.
            commentViewModel.replies.postValue(
                Resource.error("", null)
            )
        }
    }
}
