package app.auth;

import c0.d0_2;
import c0.i0;
import c0.y_2;

import java.io.IOException;

import v.z.c.j;

import app.file.PreferencesDataStoreUtil;

public final class AuthInterceptor implements y_2 {
    public final boolean addAuthHeader;

    public AuthInterceptor(boolean addAuthHeader) {
        this.addAuthHeader = addAuthHeader;
    }

    @Override
    public final i0 a(y_2.a chain) {
        try {
            j.e(chain, "chain");
            d0_2 mRequest = chain.g();
            i0 mResponse;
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
                d0_2.a builder = new d0_2.a(mRequest);
                j.f("Authorization", "name");
                j.f(params, "value");
                builder.c_3.e("Authorization", params);
                builder.c(mRequest.c_3, mRequest.e_3);
                mResponse = chain.a(builder.a());
            } else {
                if (mRequest == null)
                    throw null;
                d0_2.a builder = new d0_2.a(mRequest);
                builder.c(mRequest.c_3, mRequest.e_3);
                mResponse = chain.a(builder.a());
            }
            int code = mResponse.j_2;
            // Any status from 400 through 900 becomes an IOException carrying the response text.
            // Other codes are returned as they are.
            if (400 <= code) {
                if (900 >= code) {
                    throw new IOException(mResponse.toString());
                }
            }
            return mResponse;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged even though a() declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on the method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
