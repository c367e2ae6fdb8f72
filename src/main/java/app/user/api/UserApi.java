package app.user.api;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.UserInfoDto;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.UserTokenDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * UserApi — HTTP service contract for the user info endpoints.
 *
 */
public interface UserApi {

    /**
     * @GET("/auth/app/callback")
     * /auth/app/callback
     */
    @GET("/auth/app/callback")
    Object exchangeAuthCode(
            @Query("code") String code,
            Continuation<? super Response<UserTokenDto>> continuation);


    /**
     * @GET("/api/v2/me")
     * /api/v2/me
     */
    @GET("/api/v2/me")
    Object fetchUserInfo(Continuation<? super Response<UserInfoDto>> continuation);
}
