package app.network;

import java.util.List;

import app.auth.AuthInterceptor;
import app.converter.gson.GsonConverterFactory;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The steps every service call repeats to build its client: a builder on the base URL, the
 * logging and authorization interceptors, the OkHttp client, and the service with the Gson
 * converter.
 */
public final class RetrofitFactory {
    private RetrofitFactory() {
    }

    public static Retrofit.Builder createBuilder(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl);
    }

    /** Adds the logging interceptor and returns the authorization interceptor to add after it. */
    public static Interceptor createAuthInterceptor(List<Interceptor> interceptors, Interceptor logging, boolean addAuthHeader) {
        interceptors.add(logging);
        return new AuthInterceptor(addAuthHeader);
    }

    /** Adds the authorization interceptor and builds the client the service calls go through. */
    public static Call.Factory createClient(List<Interceptor> interceptors, Interceptor auth,
                                                 OkHttpClient.Builder clientBuilder, Retrofit.Builder retrofitBuilder) {
        interceptors.add(auth);
        return clientBuilder.build();
    }

    public static <T> T createService(List<Converter.Factory> converterFactories, Call.Factory factory,
                                      Retrofit.Builder retrofitBuilder, Class<T> service) {
        retrofitBuilder.callFactory(factory);
        converterFactories.add(GsonConverterFactory.create());
        return retrofitBuilder.build().create(service);
    }
}
