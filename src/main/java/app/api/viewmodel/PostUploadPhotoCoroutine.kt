/*
 * Uploads a profile photo as a multipart part and publishes the returned user info to the view
 * model's userLiveData. The request runs on Dispatchers.IO through a Retrofit client built anew on
 * each run() call, with 60-second connect and read timeouts. The LiveData writes happen after
 * withContext returns, on the caller's dispatcher. A non-null success field becomes
 * Resource.success; a missing body, a null success or a thrown exception becomes Resource.error.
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
import okhttp3.MultipartBody
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory

internal class PostUploadPhotoCoroutine(private val viewModel: UserInfoApiViewModel,private val photo: MultipartBody.Part) {

    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO) {
                // Throws when repository holds no value. The catch turns that into an error
                // result.
                val repository = viewModel.repository.value!!
                val retrofit = Retrofit.Builder()
                retrofit.baseUrl("https://api.example")

                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.NONE

                val okHttpClientBuilder = OkHttpClient.Builder()
                okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
                // With redirects off, OkHttp hands a 3xx reply back to Retrofit as the final
                // response instead of following it.
                okHttpClientBuilder.followRedirects(false)
                okHttpClientBuilder.followSslRedirects(false)

                okHttpClientBuilder.addInterceptor(logging)
                okHttpClientBuilder.addInterceptor(AuthInterceptor(false))
                retrofit.client(okHttpClientBuilder.build())
                val gsonConverterFactory = GsonConverterFactory.create()
                retrofit.addConverterFactory(gsonConverterFactory)

                retrofit.build().create(ProfileApi::class.java).uploadProfileImage(
                    photo
                )
            }
            val body: UserInfoDto? = response.body()
            body?.success?.let {
                viewModel.userLiveData.value = Resource.success(it)
                // Returning here keeps the error assignment below from overwriting the success
                // value.
                return
            }

            viewModel.userLiveData.value = Resource.error("", null)
        } catch (t: Exception) {
            // Any Exception, including a timeout or coroutine cancellation, is reported with
            // t.toString() as the message.
            viewModel.userLiveData.value = Resource.error(t.toString(), null)

        }
    }

}
