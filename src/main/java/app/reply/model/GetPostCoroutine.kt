/*
 * Loads a post, video or audio entry by id and reports the outcome on entityUpdateLiveData as a
 * Resource. The type string picks the route: the post type and any unrecognised type use
 * repository.fetchPost, while video and audio each build their own OkHttp client and Retrofit
 * ReplyApi. The request runs on Dispatchers.IO, and the LiveData is updated afterwards with
 * postValue on the caller's context.
 */
package app.reply.model

import app.auth.AuthInterceptor
import app.reply.api.ReplyApi
import app.reply.model.ReplyApiViewModel.MediaType
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.PostDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import kotlinx.coroutines.Dispatchers

/**
 * The function's value is only Unit from postValue, so callers learn the outcome by observing
 * entityUpdateLiveData.
 */
suspend fun ReplyApiViewModel.getPost(type: String, postId: String) = try {
    val result = withContext(Dispatchers.IO) {
        // A type string that matches none of the MediaType values, for example a misspelt one,
        // falls to else and is fetched as a post.
        val data = when (type) {
            MediaType.PostType.value-> {
                repository.fetchPost(postId)
            }
            MediaType.VideoType.value -> {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
                // A new client is built on every call, with 60 s to connect and 60 s to read.
                // Redirects are off, so a 3xx reply comes back as the response itself. Retrofit
                // gives such an unsuccessful response a null body, so it ends in the error branch.
                val client = OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(AuthInterceptor(false))
                    .build()
                Retrofit.Builder()
                    .baseUrl("https://service.example")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ReplyApi::class.java)
                    .fetchVideo(postId)
            }
            // This branch builds the same client and service as the video branch; only the
            // endpoint differs.
            MediaType.AudioType.value -> {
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
                Retrofit.Builder()
                    .baseUrl("https://service.example")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ReplyApi::class.java)
                    .fetchAudio(postId)
            }
            else -> {
                repository.fetchPost(postId)
            }
        }

        return@withContext data
    }

    (result.body() as? PostDto)?.success?.also {
        // Success is posted only when result.body() is a PostDto whose success is non-null. Any other
        // shape of response posts an error with an empty message.
        entityUpdateLiveData.postValue(
            Resource.success(it)
        )
    } ?: entityUpdateLiveData.postValue(
        Resource.error(
            "",
            null
        )
    )
} catch (e: Exception) {
    // A failure while building the service, sending the request or reading the reply is reported
    // the same way as an unusable response.
    entityUpdateLiveData.postValue(
        Resource.error(
            "",
            null
        )
    )
}
