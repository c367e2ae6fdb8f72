/*
 * Zero-argument Kotlin function object that returns a new empty MutableLiveData for a
 * resource-wrapped User; UserViewModel passes INSTANCE to LazyKt.lazy, so the holder is built on
 * first access.
 */
package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class UserLiveDataFactory extends Lambda<MutableLiveData<Resource<? extends User>>> implements Function0<MutableLiveData<Resource<? extends User>>> {
    public static final UserLiveDataFactory INSTANCE = new UserLiveDataFactory();

    public UserLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Resource<? extends User>> invoke() {
        return new MutableLiveData<>();
    }
}
