package app.login.model;

import app.base.sleep.UserInfoViewModel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import u.e.b.p.e;

import v.g;

import z.n.o;

/**
 * Each holder is built by its factory's invoke through e.s2. The getters cast the delegate's value
 * to the declared type.
 */
public final class LoginViewModel extends UserInfoViewModel {
    public final g apiService$delegate = e.s2(ApiServiceFactory.INSTANCE);
    public final g tokenLiveData$delegate = e.s2(StringLiveDataFactory.INSTANCE);
    public final g userLiveData$delegate = e.s2(UserLiveDataFactory.INSTANCE);

    public final o<Resource<String>> getTokenLiveData() {
        return (o) this.tokenLiveData$delegate.getValue();
    }

    public final o<Resource<User>> getUserLiveData() {
        return (o) this.userLiveData$delegate.getValue();
    }
}
