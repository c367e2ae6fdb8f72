package app.login.model;

import app.base.UserInfoViewModel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

/**
 * Each holder is built by its factory's invoke through LazyKt.lazy. The getters cast the delegate's value
 * to the declared type.
 */
public final class LoginViewModel extends UserInfoViewModel {
    public final Lazy apiService$delegate = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    public final Lazy tokenLiveData$delegate = LazyKt.lazy(StringLiveDataFactory.INSTANCE);
    public final Lazy userLiveData$delegate = LazyKt.lazy(UserLiveDataFactory.INSTANCE);

    public final Lazy getApiService() {
        return this.apiService$delegate;
    }

    public final MutableLiveData<Resource<String>> getTokenLiveData() {
        return (MutableLiveData) this.tokenLiveData$delegate.getValue();
    }

    public final MutableLiveData<Resource<User>> getUserLiveData() {
        return (MutableLiveData) this.userLiveData$delegate.getValue();
    }

    // Suspends while UserInfoFetchCoroutine fetches the signed-in user into getUserLiveData().
    public final Object fetchUserInfo(Continuation<? super Unit> continuation) {
        return new UserInfoFetchCoroutine(this).run(continuation);
    }
}
