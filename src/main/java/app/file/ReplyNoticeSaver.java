/*
 * Writes a reply notice flag into an editable preferences object as a two-argument suspend
 * function. The flag is captured at construction, create makes a fresh copy bound to the given
 * MutablePreferences, and invoke runs that copy at once.
 */
package app.file;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 通知持久化
 */
@DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.utils.PreferencesDataStoreUtil$setReplyNotice$2", f = "PreferencesDataStoreUtil.kt", l = {}, m = "invokeSuspend")
public final class ReplyNoticeSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public MutablePreferences preferences;
    public final boolean replyNotice;

    public ReplyNoticeSaver(boolean replyNotice, Continuation completion) {
        super(2, completion);
        this.replyNotice = replyNotice;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object completion) {
        return ((ReplyNoticeSaver) (Continuation) create(mutablePreferences, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call keeps the captured flag while each run gets its own preferences
        // reference.
        ReplyNoticeSaver replyNoticeSaver = new ReplyNoticeSaver(replyNotice, completion);
        replyNoticeSaver.preferences = (MutablePreferences) value;
        return (Continuation<Unit>) (Continuation) replyNoticeSaver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown first; the body never suspends, so it finishes in this one
        // step and returns Unit.
        kotlin.ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = this.preferences;
        mutablePreferences.set(PreferencesDataStoreUtil.replyNoticeKey, replyNotice);
        return Unit.INSTANCE;
    }
}
