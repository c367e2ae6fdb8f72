/*
 * Fetches campaign list data by building a new Retrofit service on every call. It uses the same
 * client setup as the reply requests: logging at NONE, 60-second connect and read timeouts, and
 * redirects off. The service is created for PlaybackHistoryApi, and its fetchPlaylistAudios method
 * is called with 100. The response is typed as CampaignListDto, and the returned Object is passed
 * through unchanged.
 */
package app.network.campaign;

import app.history.api.PlaybackHistoryApi;
import app.network.RetrofitFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignListDto;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignApi {
    public final Object fetchCampaigns(Continuation<? super Response<CampaignListDto>> continuation) {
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
        // If createClient returns null, the call fails here with "factory == null" before
        // PlaybackHistoryApi is created or any request is made.
        return (RetrofitFactory.createService(builder.converterFactories(), Objects.requireNonNull(RetrofitFactory.createClient(clientBuilder.interceptors(), RetrofitFactory.createAuthInterceptor(clientBuilder.interceptors(), loggingInterceptor, false), clientBuilder, builder), "factory == null"), builder, PlaybackHistoryApi.class)).fetchPlaylistAudios(100, continuation);
    }
}
