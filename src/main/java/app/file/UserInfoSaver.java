/*
 * Saves a user info string into an editable preferences object as a suspend function. The
 * constructor captures the string, create binds a copy to the MutablePreferences argument, and
 * invoke runs that copy once with Unit.
 */
package app.file;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 用戶資訊持久化
 */
@DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.utils.PreferencesDataStoreUtil$setUserInfo$2", f = "PreferencesDataStoreUtil.kt", l = {}, m = "invokeSuspend")
public final class UserInfoSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public MutablePreferences preferences;
    public final String userInfo;

    public UserInfoSaver(String userInfo, Continuation completion) {
        super(2, completion);
        this.userInfo = userInfo;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object completion) {
        return ((UserInfoSaver) (Continuation) create(mutablePreferences, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copying per call lets one lambda be invoked several times, with each run writing the
        // same string to its own preferences.
        UserInfoSaver userInfoSaver = new UserInfoSaver(userInfo, completion);
        userInfoSaver.preferences = (MutablePreferences) value;
        return (Continuation<Unit>) (Continuation) userInfoSaver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = this.preferences;
        // Setting the key overwrites any earlier user info stored under it.
        mutablePreferences.set(PreferencesDataStoreUtil.userInfoKey, userInfo);
        return Unit.INSTANCE;
    }
}
