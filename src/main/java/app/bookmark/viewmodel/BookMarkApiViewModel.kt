/*
 * Sends add and remove favorite requests for campaigns and posts, and reports each outcome through
 * a channel. postFavoriteAction launches a coroutine that runs favoriteAction on the IO dispatcher
 * and sends a Resource to resultChannel. A non-null success field in the response body becomes a
 * success Resource. A null body, a null success field or any exception becomes an error Resource
 * with an empty message.
 */
package app.bookmark.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.UserInfoViewModel
import app.campaign.api.CampaignApi
import app.model.bookmark.BookMarkRepository
import app.network.RetrofitFactory
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Favorite
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.FavoriteDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import java.util.Objects
import java.util.concurrent.TimeUnit

class BookMarkApiViewModel : UserInfoViewModel() {
    /**
     * Capacity 1: once a result is buffered, the next send suspends its coroutine until a
     * collector receives the earlier result.
     */
    val resultChannel: Channel<Resource<Favorite>> by lazy { Channel(1) }
    val apiService: BookMarkRepository by lazy { BookMarkRepository() }

    /**
     * The POST_ constants act on posts and the others on campaigns; each constant maps to exactly
     * one CampaignApi call.
     */
    enum class FavoriteActionType {
        ADD_FAVORITE,
        DELETE_FAVORITE,
        POST_ADD_FAVORITE,
        POST_DELETE_FAVORITE
    }

    // Builds a fresh Retrofit client for every call and dispatches to the endpoint matching the action.
    suspend fun favoriteAction(actionType: FavoriteActionType, id: String): Response<FavoriteDto> {
        return apiService.run {
            val retrofitBuilder = RetrofitFactory.createBuilder("https://supr.one")

            val logging = HttpLoggingInterceptor().apply {
                // Level NONE means this interceptor logs nothing about requests or responses.
                level = HttpLoggingInterceptor.Level.NONE
            }
            val okHttpBuilder = OkHttpClient.Builder().apply {
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                // Redirects are off for HTTP and HTTPS, so a 3xx reply comes back as the response
                // instead of being followed.
                followRedirects(false)
                followSslRedirects(false)
            }

            val authInterceptor =
                RetrofitFactory.createAuthInterceptor(okHttpBuilder.interceptors(), logging, false)
            val converterFactory = RetrofitFactory.createClient(
                okHttpBuilder.interceptors(),
                authInterceptor,
                okHttpBuilder,
                retrofitBuilder
            )
            // This local shadows the BookMarkRepository property of the same name, so the calls in the
            // when below go to the CampaignApi service.
            val apiService = RetrofitFactory.createService(
                retrofitBuilder.converterFactories(),
                Objects.requireNonNull(converterFactory, "factory == null"),
                retrofitBuilder,
                CampaignApi::class.java
            )
            // The when covers every enum constant, so its value is both the run block's result and
            // the method's return value; a new constant needs a branch here.
            when (actionType) {
                FavoriteActionType.ADD_FAVORITE -> {
                    apiService.addCampaignFavorite(id)
                }

                FavoriteActionType.DELETE_FAVORITE -> {
                    apiService.removeCampaignFavorite(id)
                }

                FavoriteActionType.POST_ADD_FAVORITE -> {
                    apiService.addPostFavorite(id)
                }

                FavoriteActionType.POST_DELETE_FAVORITE -> {
                    apiService.removePostFavorite(id)
                }
            }
        }
    }

    fun postFavoriteAction(actionType: FavoriteActionType, id: String) {
        viewModelScope.launch {
            try {
                // The client is built and the call is made on the IO dispatcher; the send below
                // resumes on viewModelScope's dispatcher.
                val response = withContext(Dispatchers.IO) {
                    favoriteAction(actionType, id)
                }
                // An unsuccessful HTTP status normally leaves body() null, so it falls through to
                // the error branch.
                response.body()?.success?.let {
                    resultChannel.send(Resource.success(it))
                } ?: resultChannel.send(Resource.error("", null))
            } catch (e: Exception) {
                resultChannel.send(Resource.error("", null))
            }
        }
    }
}
