package app.menu.api;

import okhttp3.MultipartBody;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.UserInfoDto;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * ProfileApi — HTTP service contract for profile management.
 *
 */
public interface ProfileApi {

    /**
     * @Multipart
     * @POST("/api/v2/me/image")
     * /api/v2/me/image
     */
    @Multipart
    @POST("/api/v2/me/image")
    Object uploadProfileImage(@Part MultipartBody.Part image,
            Continuation<? super Response<UserInfoDto>> continuation);


    /**
     * Updates the profile name response.
     * @POST endpoint with standard response handling.
     * Profile — POST /api/v2/me/profile
     */
    @POST("/api/v2/me/profile")
    Object updateProfileName(@Query("name") String name,
            Continuation<? super Response<UserInfoDto>> continuation);
}
