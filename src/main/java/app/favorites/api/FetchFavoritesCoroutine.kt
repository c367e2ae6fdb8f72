package app.favorites.api

import app.auth.AuthInterceptor
import app.favorites.api2.FavoritesApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import v.a.a.a.y0.m.o1.c
import x.a.o0

/**
 * Every outcome is posted to getFavoritesResults: entries on success, and the same empty-message
 * error for an exception, a missing body or a null success.
 */
suspend fun FetchFavoritesCoroutine(viewModel: FavoritesApiViewModel) {

    try {

        val result = c.N0(o0.b_4) {

            // Make sure the lazily created repository exists
            viewModel.repository.value

            val retrofitBuilder = Retrofit.Builder().baseUrl("https://app.example")

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

            // A new client and Retrofit instance are built on every call.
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

        result.body()?.success?.let {

            viewModel.getFavoritesResults().h(Resource.success(it.entries))

        } ?: viewModel.getFavoritesResults().h(Resource.error("", null))

    } catch (e: Exception) {

        viewModel.getFavoritesResults().h(Resource.error("", null))

    }
}
