/*
 * Fetches the favorites list over HTTP and publishes the outcome to the view model's LiveData.
 * Each call builds a new OkHttp client and Retrofit instance on the IO dispatcher, then invokes
 * FavoritesApi.fetchFavorites. Back on the caller's dispatcher, the response body's success object
 * is unwrapped into a Resource.
 */
package app.favorites.api

import app.auth.AuthInterceptor
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every outcome is posted to getFavorites: entries on success, and the same empty-message
 * error for an exception, a missing body or a null success.
 */
suspend fun fetchFavorites(viewModel: FavoritesApiViewModel) {

    try {

        // withContext returns the Response from the block's last expression. Only the network work
        // runs on IO; the posting below runs on the caller's dispatcher.
        val result = withContext(Dispatchers.IO) {

            // Make sure the lazily created repository exists
            viewModel.repository.value

            val retrofitBuilder = Retrofit.Builder().baseUrl("https://app.example")

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

            // With redirects disabled, a 3xx reply comes back as the response itself and is not
            // followed. Both timeouts are 60 seconds, so a stalled server surfaces as an exception
            // after about a minute.
            val client = OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(AuthInterceptor(false))
                .build()

            val retrofit = retrofitBuilder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val api = retrofit.create(FavoritesApi::class.java)

            api.fetchFavorites()
        }

        // Retrofit's body() is null for any non-2xx status, so HTTP failures reach the elvis
        // branch rather than the catch. The catch handles thrown errors such as timeouts or
        // conversion failures.
        result.body()?.success?.let {

            viewModel.getFavorites().postValue(Resource.success(it.entries))

        } ?: viewModel.getFavorites().postValue(Resource.error("", null))

    } catch (e: Exception) {

        viewModel.getFavorites().postValue(Resource.error("", null))

    }
}
