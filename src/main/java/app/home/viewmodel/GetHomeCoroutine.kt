/*
 * Fetches the home page once and publishes the outcome to the view model's pages as a Resource. A
 * new OkHttp client and Retrofit instance are built on the IO dispatcher for every call. A
 * non-null URL is fetched with fetchHomeByUrl, and null falls back to fetchHome. A null body or
 * any thrown exception posts an error resource, and postValue lets this run from any thread.
 */
package app.home.viewmodel

import app.home.api.HomeApi
import app.auth.AuthInterceptor
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

suspend fun getHomeCoroutine(viewModel: HomeViewModel, url: String?) {
    try {
        // The block's last expression, the HTTP response, becomes the value of withContext.
        val response = withContext(Dispatchers.IO) {
            // 触发仓库的延迟初始化
            viewModel.repository.value

            // 在 IO 线程中创建 OkHttpClient
            val logging = HttpLoggingInterceptor().apply {
                // At level NONE this interceptor logs nothing.
                level = HttpLoggingInterceptor.Level.NONE
            }

            // With redirects disabled, 3xx responses come back as is, and their null body ends up
            // as an error resource below.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(logging)
                .addInterceptor(AuthInterceptor(false))
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl("https://service.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val homeApi = retrofit.create(HomeApi::class.java)
            url?.let {
                homeApi.fetchHomeByUrl(it)
            } ?: homeApi.fetchHome()
        }
        val body = response.body()
        if (body != null)
            viewModel.pages.postValue(Resource.success(body))
        else
            viewModel.pages.postValue(Resource.error("", null))
    } catch (e: Exception) {
        viewModel.pages.postValue(Resource.error("", null))
    }
}
