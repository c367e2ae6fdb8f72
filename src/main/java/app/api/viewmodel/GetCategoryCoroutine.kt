/*
 * Fetches the category list over HTTP and publishes the outcome to the view model's categories
 * holder as a Resource. Each run() call builds a new OkHttpClient and Retrofit instance inside
 * withContext(Dispatchers.IO), so the request runs on the IO pool. The holder writes happen after
 * withContext returns, back on the caller's dispatcher.
 */
package app.api.viewmodel

import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.CategoriesDto
import app.auth.AuthInterceptor
import app.menu.api.CategoriesApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import app.api.viewmodel.CategoriesViewModel as MenuApiViewModel

internal class GetCategoryCoroutine(private val viewModel: MenuApiViewModel) {

    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO) {
                // An empty repository throws here, and the catch reports it as an error.
                val repository = viewModel.repository.value!!

                val retrofit = Retrofit.Builder()
                retrofit.baseUrl("https://api.example")

                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.NONE

                val okHttpClientBuilder = OkHttpClient.Builder()
                okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
                okHttpClientBuilder.followRedirects(false)
                okHttpClientBuilder.followSslRedirects(false)

                // Interceptors run in the order they are added, so the logging one sees each
                // request before AuthInterceptor does; at level NONE it records nothing.
                okHttpClientBuilder.addInterceptor(logging)
                okHttpClientBuilder.addInterceptor(AuthInterceptor(false))
                retrofit.client(okHttpClientBuilder.build())
                val gsonConverterFactory = GsonConverterFactory.create()
                retrofit.addConverterFactory(gsonConverterFactory)

                retrofit.build().create(CategoriesApi::class.java).fetchCategories()

            }
            val body: CategoriesDto? = response.body()
            // The return leaves run() so the error write below is skipped; a body with success
            // null falls through to Resource.error with an empty message.
            body?.success?.let {
                viewModel.getCategories().value = Resource.success(it.list)
                return
            }

            viewModel.getCategories().value = Resource.error("", null)
        } catch (t: Exception) {
            // Timeouts, parse failures and coroutine cancellation (CancellationException is an
            // Exception) all end here, with t.toString() as the message.
            viewModel.getCategories().value = Resource.error(t.toString(), null)

        }
    }

}
