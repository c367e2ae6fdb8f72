/*
 * Loads, edits and deletes comments and their replies over HTTP, and publishes each outcome
 * through its own LiveData. Each public method launches a coroutine in viewModelScope, runs the
 * request on Dispatchers.IO, and posts either Resource.success or Resource.error with an empty
 * message and null data. Paging is driven by ReplyPageKey: a first key fetches by id with a page
 * size of 10 in DESC order, and a next key follows a URL passed in by the caller. First pages,
 * edits and deletes use replyService, while next pages go through the repository.
 */
package app.reply.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthInterceptor
import app.base.UserInfoViewModel
import app.reply.api.ReplyApi
import app.model.reply.ReplyRepository
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.CommentDto
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplyDeleteDto
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplySuccess
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

class ReplyApiViewModel : UserInfoViewModel() {

    /**
     * A first key asks for the opening page of a given id, and a next key carries a full URL;
     * toString gives a short tagged form of either.
     */
    sealed class ReplyPageKey() {
        data class FirstPageKey(val id: String) : ReplyPageKey() {
            override fun toString(): String {
                return "FIRST(id=$id)"
            }
        }


        data class NextPageKey(val nextApiUrl: String) : ReplyPageKey() {
            override fun toString(): String {
                return "NEXT(nextApiUrl=$nextApiUrl)"
            }
        }
    }

    /**
     * Each object carries a fixed upper-case string in value.
     */
    sealed class MediaType(val value: String) {
        object PostType : MediaType("POST")
        object VideoType : MediaType("VIDEO")
        object AudioType : MediaType("AUDIO")
    }

    /**
     * Each LiveData here is created on first access, and results reach it by postValue, so the
     * coroutines can publish from any thread.
     */
    val replyLiveData by lazy {
        MutableLiveData<Resource<ReplySuccess>>()
    }

    val childReplyLiveData by lazy {
        MutableLiveData<Resource<ReplySuccess>>()
    }

    val entityUpdateLiveData by lazy {
        MutableLiveData<Resource<Entity>>()
    }

    val entityStatusLiveData by lazy {
        MutableLiveData<Resource<Entity>>()
    }

    val entityLiveData by lazy {
        MutableLiveData<Resource<Entity>>()
    }

    /**
     * The deleted id travels with the response so an observer can tell which comment the result
     * belongs to.
     */
    val deleteReplyLiveData by lazy {
        MutableLiveData<Resource<Pair<String, ReplyDeleteDto>>>()
    }

    val editReplyLiveData by lazy {
        MutableLiveData<Resource<Pair<String, CommentDto>>>()
    }

    /**
     * One repository per view model, created on first use and shared by all requests.
     */
    internal val repository by lazy {
        ReplyRepository()
    }

    fun deleteReply(id: String) {
        viewModelScope.launch {
            try {
                // Retrofit's body() is null for a non-2xx response, so an HTTP error ends in the
                // else branch, while network or parsing failures land in the catch.
                val json = withContext(Dispatchers.IO) { repository.replyService().deleteComment(id) }
                val data = json.body()
                if (data != null) {
                    deleteReplyLiveData.postValue(Resource.success(Pair(id, data)))
                } else {
                    deleteReplyLiveData.postValue(Resource.error("",null))
                }
            } catch (e: Exception) {
                deleteReplyLiveData.postValue(Resource.error("",null))
            }
        }
    }

    fun editReply(id: String, commentBo: CommentBo) {
        viewModelScope.launch {
            try {
                // The id is sent along with the edited content and is paired with the returned
                // comment for the observer.
                val json = withContext(Dispatchers.IO) { repository.replyService().updateComment(id,commentBo) }
                val data = json.body()
                if (data != null) {
                    editReplyLiveData.postValue(Resource.success(Pair(id, data)))
                } else {
                    editReplyLiveData.postValue(Resource.error("",null))
                }
            } catch (e: Exception) {
                editReplyLiveData.postValue(Resource.error("",null))
            }

        }
    }

    fun getChildReply(pageKey: ReplyPageKey) {
        viewModelScope.launch {
            try {
                val json = withContext(Dispatchers.IO) {
                    // The when covers both subclasses of the sealed ReplyPageKey, so it always
                    // yields a response without an else branch.
                    when (pageKey) {
                        is ReplyPageKey.FirstPageKey -> {
                            repository.replyService().fetchCommentReplies(pageKey.id, 10, "DESC")
                        }
                        is ReplyPageKey.NextPageKey -> {
                            // Next pages of child replies and of top-level comments both go
                            // through fetchNextPageComments, so only the URL tells them apart.
                            repository.fetchNextPageComments(pageKey.nextApiUrl)
                        }
                    }
                }
                val data = json.body()
                if (data != null) {
                    // A response whose success field is null is reported as an error even if the
                    // HTTP call succeeded.
                    val success = data.success
                    if (success != null) {
                        childReplyLiveData.postValue(Resource.success(success))
                    } else {
                        childReplyLiveData.postValue(Resource.error("",null))
                    }
                } else {
                    childReplyLiveData.postValue(Resource.error("",null))
                }
            } catch (e: Exception) {
                childReplyLiveData.postValue(Resource.error("",null))
            }

        }
    }


    fun getReply(pageKey: ReplyPageKey) {
        viewModelScope.launch {
            try {
                val json = withContext(Dispatchers.IO) {
                    when (pageKey) {
                        is ReplyPageKey.FirstPageKey -> {
                            // Same flow as getChildReply, but the first page comes from
                            // fetchPostComments and results go to replyLiveData.
                            repository.replyService().fetchPostComments(pageKey.id, 10, "DESC")
                        }
                        is ReplyPageKey.NextPageKey -> {
                            repository.fetchNextPageComments(pageKey.nextApiUrl)
                        }
                    }
                }
                val data = json.body()
                if (data != null) {
                    val success = data.success
                    if (success != null) {
                        replyLiveData.postValue(Resource.success(success))
                    } else {
                        replyLiveData.postValue(Resource.error("",null))
                    }
                } else {
                    replyLiveData.postValue(Resource.error("",null))
                }
            } catch (e: Exception) {
                replyLiveData.postValue(Resource.error("",null))
            }

        }
    }

    // Retrofit service for the reply endpoints, built on each call.
    private fun ReplyRepository.replyService(): ReplyApi {
        // With level NONE the interceptor logs nothing, though it stays in the chain.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Redirects are not followed, so a 3xx reply comes back as a non-success response and is
        // reported as an error; both timeouts are 60 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .addInterceptor(logging)
            .addInterceptor(AuthInterceptor(false))
            .build()
        // Response bodies are converted to the DTO types with Gson.
        return Retrofit.Builder()
            .baseUrl("https://api.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ReplyApi::class.java)
    }

}
