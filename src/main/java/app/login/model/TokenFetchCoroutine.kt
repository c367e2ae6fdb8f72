/*
 * Exchanges a credential for a user token over HTTP and reports the outcome on the view model's
 * token LiveData. Each run builds a fresh client on the IO dispatcher, performs the exchange
 * there, then sets a success or error Resource.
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

class TokenFetchCoroutine(
    private val viewModel: LoginApiViewModel,
    private val credential: String
) {
    suspend fun run() {

        try {
            // Code after withContext resumes on the caller's dispatcher, so run must be called on
            // the main thread for the LiveData assignments below.
            val result = withContext(Dispatchers.IO) {
                viewModel.apiService.value.let {
                    val retrofitBuilder = Retrofit.Builder().baseUrl("https://supr.one")
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    // Redirects are not followed, so a 3xx reply is returned as-is and, being
                    // unsuccessful, has a null body; a stall over 60 s throws into the catch.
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
                    apiService.exchangeAuthCode(credential)
                }
            }

            val userToken = result.body()
            val success = userToken?.success

            // A null body or a body without success both give an error with an empty message.
            if (success != null) {
                viewModel.tokenLiveData.value = Resource.success(success.userToken)
            } else {
                viewModel.tokenLiveData.value = Resource.error("", null)
            }
        } catch (e: Exception) {
            viewModel.tokenLiveData.value = Resource.error(e.toString(), null)
        }

    }

}
