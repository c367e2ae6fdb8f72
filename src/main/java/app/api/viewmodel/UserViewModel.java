package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import app.base.sleep.UserInfoViewModel;
import kotlin.Lazy;
import z.n.o;

public final class UserViewModel extends UserInfoViewModel {
    /**
     * Created on first access; Lazy keeps returning that instance, so every getUser call sees one
     * LiveData.
     */
    public final Lazy repository = u.e.b.p.e.s2(UserRepositoryFactory.INSTANCE);
    public final Lazy userLiveData = u.e.b.p.e.s2(UserLiveDataFactory.INSTANCE);

    public final o<Resource<User>> getUser() {
        return (o)userLiveData.getValue();
    }
}
