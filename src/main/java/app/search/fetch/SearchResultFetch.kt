/*
 * Runs a search for the given query and publishes the resulting entries to the view model as a
 * success or error Resource. Each fetch call builds its own client and Retrofit service on the IO
 * dispatcher and sends search(query) once. It then unwraps body, success and entries, and a null
 * at any step or any exception becomes the error state.
 */
package app.search.fetch

import app.auth.AuthInterceptor
import app.search.api.SearchApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

class SearchResultFetch(private val viewModel: SearchApiViewModel, private val query: String) {

    suspend fun fetch() {
        try {
            val response = withContext(Dispatchers.IO) {
                viewModel.repository.value.run {
                    val retrofitBuilder = Retrofit.Builder().baseUrl("https://service.example")
                    val logging = HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                    // Both timeouts are 60 seconds, so a stalled connect or read can hold the
                    // coroutine for up to a minute each before it fails into the catch.
                    val client = OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .addInterceptor(logging)
                        .addInterceptor(AuthInterceptor(false))
                        .build()
                    retrofitBuilder
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(SearchApi::class.java)
                        .search(query)
                }
            }
            // The let block yields Unit, not null, so the elvis throw fires only when the chain
            // itself is null, for example when a non-2xx response makes body() null.
            response
                .body()
                ?.success
                ?.entries
                ?.let { viewModel.entries.value = Resource.success(it) }
                ?: throw Exception("")
        } catch (e: Exception) {
            // Any earlier entries value is replaced by an error Resource with null data, so a
            // failed search does not leave the previous query's list in place.
            viewModel.entries.value = Resource.error("", null)
        }
    }
}
