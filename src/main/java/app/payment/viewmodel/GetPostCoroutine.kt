/*
 * Fetches one post by id and publishes the outcome to the view model's resource LiveData. run
 * builds a new OkHttp client and Retrofit instance on each call inside Dispatchers.IO, requires
 * viewModel.dataSource to hold a value, and then reads the response back in the caller's context.
 * A non-null success entity becomes Resource.success. A missing body or entity becomes an error
 * with an empty message.
 */
package app.payment.viewmodel

import app.auth.AuthInterceptor
import app.post.api.PostApi
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.converter.gson.GsonConverterFactory
import app.payment.viewmodel.PaymentResourceViewModel as PaymentApiViewModel

class GetPostCoroutine(private val viewModel:PaymentApiViewModel,private val postId:String) {
    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO){
                // The data source must be present before the request is made
                val dataSource = viewModel.dataSource.value ?:throw  NullPointerException()
                val interceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
                // Redirects are not followed, so a 3xx reply comes back as the response itself.
                val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .addInterceptor(interceptor)
                    .addInterceptor(AuthInterceptor())
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

                val call = retrofit.create(PostApi::class.java)
                call.fetchPost(postId)
            }
            val posts:Entity?=response.body()?.success
            if(posts!=null) viewModel.getResourceLiveData().value= Resource.success(posts) else viewModel.getResourceLiveData().value= Resource.error("",null)
        }catch (e:Exception){
            // This also covers an empty data source, reported with the NullPointerException's
            // text.
            viewModel.getResourceLiveData().value= Resource.error(e.toString(),null)
        }
    }
}
