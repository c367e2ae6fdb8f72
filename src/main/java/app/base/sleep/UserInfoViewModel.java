package app.base.sleep;

import androidx.datastore.preferences.PreferencesKt;

import app.file.PreferencesDataStoreUtil;
import app.file.UserInfoSaver;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.User;

import u.e.c.j;

import v.a.a.a.y0.m.o1.c;

import x.a.d0_2;
import x.a.o0;
import x.a.t;

import z.n.s;

public class UserInfoViewModel extends s {

    public final t job = c.e(null, 1);
    public final t ioJob = c.e(null, 1);
    /**
     * scope runs on o0.a() and is built with job.
     */
    public final d0_2 scope = c.c(o0.a().plus(job));

    public UserInfoViewModel() {
        c.c(o0.b_4.plus(ioJob));
    }

    @Override
    public void b() {
        c.o(job, null, 1, null);
        c.o(ioJob, null, 1, null);
    }

    /**
     * Suspending function in continuation-passing form. continuation goes straight to edit.
     */
    public final Object saveUser(User user, v.x.d<? super v.s> continuation){
        // The whole User becomes one serialized string, stored as a single value.
        String userInfo = new j().g(user);
        Object result = PreferencesKt.edit(
                PreferencesDataStoreUtil.profileStore,
                new UserInfoSaver(userInfo,null), (v.x.d) continuation);
        // Returning COROUTINE_SUSPENDED makes the caller suspend. Any other result means the edit
        // already finished.
        if (result == v.x.i.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return v.s.a;
    }

}
