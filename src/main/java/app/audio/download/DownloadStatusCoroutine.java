/*
 * A coroutine body that refreshes the state an AudioStatusView shows. When it runs, it asks the
 * view's status controller to updateStatus with the view's binding and data entity, then completes
 * with Unit. create and invoke each build a fresh instance bound to the same view and the given
 * completion, and store the scope argument. invoke then calls invokeSuspend directly; the body has
 * no suspension points, so it finishes within that call.
 */
package app.audio.download;

import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import app.audio.AudioStatusController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView$downloadStream$3", f = "AudioStatusView.kt", l = {}, m = "invokeSuspend")
public final class DownloadStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope coroutineScope;

    public final AudioStatusView statusView;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resume value; a normal start passes Unit, so the
        // body continues.
        ResultKt.throwOnFailure(result);
        AudioStatusController audioStateContext = AudioStatusView.getAudioStateContext(this.statusView);
        AudioStatusView audioStatusView = this.statusView;
        audioStateContext.updateStatus(audioStatusView.viewBinding, AudioStatusView.getDataOf(audioStatusView));
        return Unit.INSTANCE;
    }

    public DownloadStatusCoroutine(AudioStatusView audioStatusView, Continuation completion) {
        super(2, completion);
        this.statusView = audioStatusView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance is made per start, so this one can be started again without sharing state
        // with a running copy.
        DownloadStatusCoroutine downloadStatusCoroutine = new DownloadStatusCoroutine(this.statusView, completion);
        downloadStatusCoroutine.coroutineScope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) downloadStatusCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        DownloadStatusCoroutine downloadStatusCoroutine = new DownloadStatusCoroutine(this.statusView, completion);
        downloadStatusCoroutine.coroutineScope = (CoroutineScope) value;
        // Passes Unit as the result so throwOnFailure lets the body run.
        return downloadStatusCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
