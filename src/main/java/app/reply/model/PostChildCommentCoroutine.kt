/*
 * Sends a reply to an existing comment and publishes the outcome on entityLiveData as a Resource.
 * Each call builds a fresh OkHttp client and Retrofit ReplyApi on Dispatchers.IO and calls
 * replyToComment with the comment id and the CommentBo body. Back on the caller's context, a
 * CommentDto body with a non-null success is posted as success, and anything else as an error.
 */
package app.reply.model

import app.auth.AuthInterceptor
import app.reply.api.ReplyApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.CommentDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import kotlinx.coroutines.Dispatchers

suspend fun ReplyApiViewModel.postChildComment(commentId: String, comment: CommentBo) = try {
    val result = withContext(Dispatchers.IO) {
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
        // The call waits until the server answers or a 60-second timeout throws, and the catch
        // below turns that throw into an error Resource.
        Retrofit.Builder()
            .baseUrl("https://service.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ReplyApi::class.java)
            .replyToComment(commentId, comment)
    }
    (result.body() as? CommentDto)?.success?.also {
        entityLiveData.postValue(
            Resource.success(it)
        )
    } ?: entityLiveData.postValue(
        Resource.error(
            "",
            null
        )
    )
} catch (e: Exception) {
    // Observers of entityLiveData cannot tell a thrown exception from a rejected reply, because
    // both post the same error.
    entityLiveData.postValue(
        Resource.error(
            "",
            null
        )
    )
}
