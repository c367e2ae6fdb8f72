/*
 * OkHttp interceptor that rebuilds each request, adding an Authorization header from the stored
 * token unless told not to. It turns any response status from 400 to 900 into an IOException.
 */
package app.auth;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.file.PreferencesDataStoreUtil;

public final class AuthInterceptor implements Interceptor {
    /**
     * False adds the Authorization header; true sends the request on without it.
     */
    public final boolean addAuthHeader;

    public AuthInterceptor(boolean addAuthHeader) {
        this.addAuthHeader = addAuthHeader;
    }

    /**
     * The same as AuthInterceptor(false): the Authorization header is set.
     */
    public AuthInterceptor() {
        this(false);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // Every throwable, including the IOException raised below for error statuses, reaches the
        // catch and is rethrown unchanged.
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            Response response;
            if (!addAuthHeader) {
                String token = PreferencesDataStoreUtil.instance.getToken();
                if (token == null) {
                    // A missing token becomes an empty value, so the header is still sent;
                    // header() replaces any Authorization value already on the request.
                    token = "";
                }
                // A null request throws a NullPointerException, which the catch rethrows.
                if (request == null)
                    throw null;
                Request.Builder builder = request.newBuilder();
                Intrinsics.checkParameterIsNotNull("Authorization", "name");
                Intrinsics.checkParameterIsNotNull(token, "value");
                builder.header("Authorization", token);
                builder.method(request.method(), request.body());
                response = chain.proceed(builder.build());
            } else {
                if (request == null)
                    throw null;
                Request.Builder builder = request.newBuilder();
                builder.method(request.method(), request.body());
                response = chain.proceed(builder.build());
            }
            int code = response.code();
            // Example: a 401 is closed and thrown, while a 204 or a 399 is returned; the exception
            // message is the response's toString text.
            if (400 <= code) {
                if (900 >= code) {
                    // The body is not handed on, so it is closed to release the connection.
                    response.close();
                    throw new IOException(response.toString());
                }
            }
            return response;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged even though intercept() declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on the method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked and the original throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
