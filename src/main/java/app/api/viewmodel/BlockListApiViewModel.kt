/*
 * Fetches this account's block list and blocks or unblocks accounts through a blacklist API,
 * publishing each outcome as a Resource in LiveData. Each call runs its request on the IO
 * dispatcher and returns to the calling context before setting a value. A present body counts as
 * success, a missing body as an error, and a thrown exception as an error carrying its text. The
 * list goes to blockListResult, while blocking and unblocking share blockResult. Every request
 * builds a fresh client through blacklistApi.
 */
package app.api.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthInterceptor
import app.base.UserInfoViewModel
import app.menu.api.BlacklistApi
import app.model.menu.BlockListRepository
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockListSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class BlockListApiViewModel : UserInfoViewModel() {

    //取得BlockListRepository使用的物件
    internal val repository: BlockListRepository by lazy {
        BlockListRepository()
    }

    //封鎖名單的結果
    val blockListResult: MutableLiveData<Resource<BlockListSuccess>> by lazy {
        MutableLiveData()
    }

    //封鎖或解封鎖的結果
    val blockResult: MutableLiveData<Resource<Boolean>> by lazy {
        MutableLiveData()
    }

    //取得這個帳號的封鎖名單
    fun getBlockList(idToken: String? = null) {

        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // When idToken is null, let is skipped and the elvis falls back to
                    // fetchBlockList with a value of 100.
                    idToken?.let { repository.blacklistApi().fetchBlockListByUrl(it) }
                        ?: repository.blacklistApi().fetchBlockList(100)
                }
                if (response.body() != null) {
                    val list = response.body()?.success
                    if (list != null) {
                        // Every returned user is flagged as blocked, because this list holds only
                        // blocked accounts; the index is ignored.
                        list.list.forEachIndexed { _, user -> user.isBlock = true }
                        // After withContext the coroutine is back on viewModelScope's main
                        // dispatcher, so setting value directly is allowed here.
                        blockListResult.value = Resource.success(list)
                    }else{
                        blockListResult.value = Resource.error("", null)
                    }
                } else blockListResult.value = Resource.error("", null)

            } catch (e: Exception) {
                // Any exception, including network failures, ends up here as an error whose
                // message is the exception's text.
                blockListResult.value = Resource.error(e.toString(), null)
            }
        }
    }

    //封鎖這個帳號的方法
    fun postBlocked(auid: String) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.blacklistApi().blockUser(auid)
                }
                if (response.body() != null) {
                    // True marks a block; DeleteBlockCoroutine posts false to this same LiveData
                    // for an unblock.
                    blockResult.value = Resource.success(true)
                } else blockResult.value = Resource.error("", null)

            } catch (e: Exception) {
                blockResult.value = Resource.error(e.toString(), null)
            }
        }
    }

    //解封鎖這個帳號的方法
    suspend fun deleteBlocked(auid: String) {
        // Unlike postBlocked, this suspends in the caller's coroutine, so the caller's context is
        // where blockResult gets set.
        DeleteBlockCoroutine(this, auid).execute()
    }

}

//每次呼叫都建立新的Retrofit來取得封鎖名單的API
internal fun BlockListRepository.blacklistApi(): BlacklistApi {
    // Nothing is cached, so each call creates a new Retrofit and OkHttp client.
    val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.example")
    val clientBuilder = OkHttpClient.Builder()
    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.NONE
    // Connect and read wait up to 60 seconds each, and because redirects are not followed, a
    // redirect response is returned as it is.
    clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .addInterceptor(logging)
        .addInterceptor(AuthInterceptor(false))
    // The Gson converter parses response bodies into the types that BlacklistApi declares.
    return retrofitBuilder.client(clientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(BlacklistApi::class.java)
}
