/*
 * Loads the current user's profile over HTTP and publishes it as a Resource on the view model's
 * user LiveData. Each run builds its own OkHttp client and Retrofit service on the IO dispatcher,
 * calls fetchUserInfo, and maps the response: the whole success object on success, otherwise an
 * error.
 */
package app.login.model

import app.auth.AuthInterceptor
import app.user.api.UserApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.login.model.LoginViewModel as LoginApiViewModel

class UserInfoFetchCoroutine(
    private val viewModel: LoginApiViewModel
) {
    suspend fun run() {
        try {
            val result = withContext(Dispatchers.IO) {
                viewModel.apiService.value.let {
                    val retrofitBuilder = Retrofit.Builder().baseUrl("https://supr.one")
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    // Same client settings as the token exchange: 60 s timeouts, no redirect
                    // following, and logging at NONE so nothing is logged.
                    val client = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(AuthInterceptor(false))
                        .build()
                    val apiService = retrofitBuilder
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(UserApi::class.java)
                    apiService.fetchUserInfo()
                }
            }

            val userInfoDto = result.body()
            val success = userInfoDto?.success

            // Retrofit gives a null body for non-2xx replies, so an HTTP error ends here as an
            // error with an empty message.
            if (success != null) {
                viewModel.userLiveData.value = Resource.success(success)
            } else {
                viewModel.userLiveData.value = Resource.error("", null)
            }
        } catch (e: Exception) {
            // Exceptions such as timeouts or unparseable JSON keep their text via toString.
            viewModel.userLiveData.value = Resource.error(e.toString(), null)
        }
    }
}
