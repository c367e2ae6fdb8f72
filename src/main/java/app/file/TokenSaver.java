/*
 * Stores a token string in an editable preferences object as a two-argument suspend function whose
 * body sets one key and returns Unit without suspending.
 */
package app.file;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.utils.PreferencesDataStoreUtil$setToken$2", f = "PreferencesDataStoreUtil.kt", l = {}, m = "invokeSuspend")
public final class TokenSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public MutablePreferences preferences;
    public final String token;

    public TokenSaver(String token, Continuation completion) {
        super(2, completion);
        this.token = token;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create builds a fresh instance carrying the same token and binds it to the passed
        // MutablePreferences; invoke depends on this before it calls invokeSuspend.
        TokenSaver tokenSaver = new TokenSaver(token, completion);
        tokenSaver.preferences = (MutablePreferences) value;
        return (Continuation<Unit>) (Continuation) tokenSaver;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object completion) {
        return ((TokenSaver) (Continuation) create(mutablePreferences, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any write, so the key is left unchanged when the run
        // fails.
        kotlin.ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = preferences;
        mutablePreferences.set(PreferencesDataStoreUtil.tokenKey, token);
        return Unit.INSTANCE;
    }
}
