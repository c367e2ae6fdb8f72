/*
 * Exposes a lazily created UserRepository and one lazily created LiveData for the User resource;
 * getUser and getUserLiveData return the same cached instance.
 */
package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import app.base.UserInfoViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

public final class UserViewModel extends UserInfoViewModel {
    public final Lazy repository = LazyKt.lazy(UserRepositoryFactory.INSTANCE);
    private final Lazy userLiveData = LazyKt.lazy(UserLiveDataFactory.INSTANCE);

    public final MutableLiveData<Resource<User>> getUser() {
        // The raw cast drops the factory's wildcard generics.
        return (MutableLiveData)userLiveData.getValue();
    }

    public final MutableLiveData<Resource<User>> getUserLiveData() {
        return getUser();
    }
}
