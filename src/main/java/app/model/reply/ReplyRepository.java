/*
 * Fetches reply data from the backend through ReplyApi. Each call builds a new Retrofit builder,
 * OkHttp client builder and service, so calls share no client state. Both methods use the same
 * setup: a logging interceptor at level NONE, 60-second connect and read timeouts, and plain and
 * SSL redirects both turned off. They then pass the interceptor list, an auth interceptor created
 * with a false flag, and both builders to RetrofitFactory. The two methods differ only in the
 * ReplyApi method they call at the end.
 */
package app.model.reply;

import app.network.RetrofitFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.dalvovel.dalvovel_suprone_android.dto.reply.response.PostDto;
import com.dalvovel.dalvovel_suprone_android.dto.reply.response.ReplyDto;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyRepository {
    /**
     * Requests replies for url with the fixed sort argument "DESC". The returned Object is
     * whatever fetchRepliesByUrl returns for this continuation.
     */
    public final Object fetchNextPageComments(String url, Continuation<? super Response<ReplyDto>> continuation) {
        Retrofit.Builder builder = RetrofitFactory.createBuilder("https://backend.example");
        // HTTP client with logging switched off and 60 second timeouts
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkParameterIsNotNull(level, "<set-?>");
        loggingInterceptor.setLevel(level);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        // With both set to false, a 3xx response goes back to the caller instead of being
        // followed, whether or not it crosses between HTTP and HTTPS.
        clientBuilder.followRedirects(false);
        clientBuilder.followSslRedirects(false);
        Intrinsics.checkParameterIsNotNull(loggingInterceptor, "interceptor");
        // If createClient returns null, requireNonNull throws NullPointerException with "factory
        // == null" before any service is created or request is sent.
        return (RetrofitFactory.createService(builder.converterFactories(), Objects.requireNonNull(RetrofitFactory.createClient(clientBuilder.interceptors(), RetrofitFactory.createAuthInterceptor(clientBuilder.interceptors(), loggingInterceptor, false), clientBuilder, builder), "factory == null"), builder, app.reply.api.ReplyApi.class)).fetchRepliesByUrl(url, "DESC", continuation);
    }

    /**
     * Uses the same setup as fetchNextPageComments. Only the last step differs: url goes straight
     * to ReplyApi.fetchPost.
     */
    public final Object fetchPost(String url, Continuation<? super Response<PostDto>> continuation) {
        Retrofit.Builder builder = RetrofitFactory.createBuilder("https://backend.example");
        // HTTP client with logging switched off and 60 second timeouts
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkParameterIsNotNull(level, "<set-?>");
        loggingInterceptor.setLevel(level);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.followRedirects(false);
        clientBuilder.followSslRedirects(false);
        Intrinsics.checkParameterIsNotNull(loggingInterceptor, "interceptor");
        return (RetrofitFactory.createService(builder.converterFactories(), Objects.requireNonNull(RetrofitFactory.createClient(clientBuilder.interceptors(), RetrofitFactory.createAuthInterceptor(clientBuilder.interceptors(), loggingInterceptor, false), clientBuilder, builder), "factory == null"), builder, app.reply.api.ReplyApi.class)).fetchPost(url, continuation);
    }
}
