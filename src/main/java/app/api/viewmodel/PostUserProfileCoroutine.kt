/*
 * Sends a new profile name to the server and publishes the updated user info to the view model's
 * userLiveData. The photo upload also writes to this holder, so whichever call finishes last sets
 * its value. The call runs on Dispatchers.IO with a Retrofit instance built on each run(). Results
 * are written after returning to the caller's dispatcher: Resource.success for a non-null success
 * field and Resource.error otherwise.
 */
package app.api.viewmodel

import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.UserInfoDto
import app.auth.AuthInterceptor
import app.menu.api.ProfileApi
import app.api.viewmodel.UserViewModel as UserInfoApiViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

internal class PostUserProfileCoroutine(private val viewModel: UserInfoApiViewModel,private val name: String) {

    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO) {
                // An empty repository throws here and is reported through the catch.
                val repository = viewModel.repository.value!!
                val retrofit = Retrofit.Builder()
                retrofit.baseUrl("https://api.example")

                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.NONE

                val okHttpClientBuilder = OkHttpClient.Builder()
                okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                // Each timeout is 60 seconds; a connect or read that stalls longer throws and is
                // caught below.
                okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
                okHttpClientBuilder.followRedirects(false)
                okHttpClientBuilder.followSslRedirects(false)

                okHttpClientBuilder.addInterceptor(logging)
                okHttpClientBuilder.addInterceptor(AuthInterceptor(false))
                retrofit.client(okHttpClientBuilder.build())
                val gsonConverterFactory = GsonConverterFactory.create()
                retrofit.addConverterFactory(gsonConverterFactory)

                retrofit.build().create(ProfileApi::class.java).updateProfileName(
                    name
                )
            }
            val body: UserInfoDto? = response.body()
            // A parsed body whose success is null skips this block and gets Resource.error with an
            // empty message.
            body?.success?.let {
                viewModel.userLiveData.value = Resource.success(it)
                return
            }

           viewModel.userLiveData.value = Resource.error("", null)

        } catch (t: Exception) {
            viewModel.userLiveData.value = Resource.error(t.toString(), null)

        }
    }

}
