package app.auth;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.file.PreferencesDataStoreUtil;

public final class AuthInterceptor implements Interceptor {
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
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request mRequest = chain.request();
            Response mResponse;
            // The Authorization header is set only on this branch, when addAuthHeader is false. A
            // missing token is sent as an empty value.
            if (!addAuthHeader) {
                String params = PreferencesDataStoreUtil.instance.getToken();
                if (params == null) {
                    params = "";
                }
                // throw null raises a NullPointerException.
                if (mRequest == null)
                    throw null;
                Request.Builder builder = mRequest.newBuilder();
                Intrinsics.checkParameterIsNotNull("Authorization", "name");
                Intrinsics.checkParameterIsNotNull(params, "value");
                builder.header("Authorization", params);
                builder.method(mRequest.method(), mRequest.body());
                mResponse = chain.proceed(builder.build());
            } else {
                if (mRequest == null)
                    throw null;
                Request.Builder builder = mRequest.newBuilder();
                builder.method(mRequest.method(), mRequest.body());
                mResponse = chain.proceed(builder.build());
            }
            int code = mResponse.code();
            // Any status from 400 through 900 becomes an IOException carrying the response text.
            // Other codes are returned as they are.
            if (400 <= code) {
                if (900 >= code) {
                    // The body is not handed on, so it is closed to release the connection.
                    mResponse.close();
                    throw new IOException(mResponse.toString());
                }
            }
            return mResponse;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged even though intercept() declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on the method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
