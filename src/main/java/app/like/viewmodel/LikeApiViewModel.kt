/*
 * Sends add-like or remove-like requests for a post and publishes each outcome to a single shared
 * flow. postLikeAction starts the work in viewModelScope, runs likeAction on the IO dispatcher,
 * turns the HTTP response into a Resource and emits it; observers read the results through
 * getFavoriteFlow.
 */
package app.like.viewmodel

import androidx.lifecycle.viewModelScope
import app.campaign.api.CampaignApi
import app.auth.AuthInterceptor
import app.base.UserInfoViewModel
import app.model.like.LikeRepository
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Favorite
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.FavoriteDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

class LikeApiViewModel : UserInfoViewModel() {
    private val repository by lazy { LikeRepository() }

    enum class LikeType {
        ADD_LIKE,
        DELETE_LIKE
    }

    /**
     * With a replay cache of one, a collector that subscribes late still gets the latest result.
     */
    private val channel by lazy { MutableSharedFlow<Resource<Favorite>>(1) }

    /**
     * Sends the like or unlike request for the given post; a new service client is built for every call.
     */
    suspend fun likeAction(likeType: LikeType, postId: String): Response<FavoriteDto> {
        val campaignApi = repository.run {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
            // Redirects are not followed, so a redirect reaches the caller as a response without a
            // usable body.
            val client = OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(AuthInterceptor(false))
                .build()
            Retrofit.Builder()
                .baseUrl("https://api.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CampaignApi::class.java)
        }
        // The exhaustive when means any new LikeType needs a branch here.
        return when (likeType) {
            LikeType.ADD_LIKE -> campaignApi.addPostLike(postId)
            LikeType.DELETE_LIKE -> campaignApi.removePostLike(postId)
        }
    }


    fun postLikeAction(likeType: LikeType, postId: String) {
        viewModelScope.launch {
            try {
                // The blocking network call runs on IO; the result comes back to the
                // viewModelScope dispatcher.
                val res = withContext(Dispatchers.IO) {
                    likeAction(likeType, postId)
                }
                // Only a parsed body with a non-null success field counts as success; a non-2xx
                // response has a null body and becomes an error with an empty message.
                val resource = res.body()?.success?.let { Resource.success(it) } ?: Resource.error(
                    "",
                    null
                )
                channel.emit(resource)
            } catch (e: Exception) {
                // Any exception, such as a timeout or parse failure, is reported as the same empty
                // error.
                channel.emit(Resource.error("", null))
            }
        }
    }


    /**
     * Returns the same instance each time, so every caller sees the same results.
     */
    fun getFavoriteFlow(): MutableSharedFlow<Resource<Favorite>> {
        return channel
    }



}
