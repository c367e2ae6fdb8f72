/*
 * Writes one downloaded chunk and reports progress. invokeSuspend writes length bytes of the
 * buffer to the output stream, adds length to the shared byte counter, sets the progress bar to
 * that count and calls updateDownloadProgress with count and total. It then launches
 * StatusUpdateCoroutine on the main dispatcher to refresh the controller's state. The values sit
 * in Kotlin Ref holders, so the instance built by create shares them with the one that built it.
 * Checked exceptions from write leave through sneakyThrow unchanged.
 */
package app.audio.download;

import android.widget.ProgressBar;

import app.audio.AudioStatusController;

import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView$downloadStream$2", f = "AudioStatusView.kt", l = {}, m = "invokeSuspend")
public final class DownloadStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Incremented by length after each successful write and read back as an int for the progress
    // bar.
    public final Ref.LongRef $bytesCopied;
    public final Ref.ObjectRef $buffer;
    // Count of valid bytes in the buffer for this chunk; only buffer[0, length) is written.
    public final Ref.IntRef $length;
    public final Ref.ObjectRef $output;
    // Passed to updateDownloadProgress next to the copied count.
    public final Ref.IntRef $total;
    public CoroutineScope coroutineScope;

    public final AudioStatusView statusView;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Captured before the write so the status refresh below can be launched as a child of
            // this coroutine.
            CoroutineScope scope = this.coroutineScope;
            ((OutputStream) this.$output.element).write((byte[]) this.$buffer.element, 0, this.$length.element);
            Ref.LongRef bytesCopied = this.$bytesCopied;
            // Example: after chunks of 8192 and 4000 bytes the counter reads 12192.
            bytesCopied.element += (long) this.$length.element;
            ProgressBar progressBar = this.statusView.viewBinding.downloadProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.downloadProgressBar");
            // The long count is narrowed to int here and below, which holds only while the count
            // stays within int range.
            progressBar.setProgress((int) this.$bytesCopied.element);
            this.statusView.updateDownloadProgress((int) this.$bytesCopied.element, this.$total.element, true);
            // The launched Job, not Unit, becomes this body's result; the refresh runs on the main
            // dispatcher after this body returns.
            return BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StatusUpdateCoroutine(null));
        } catch (Throwable throwable) {
            // Because the addition comes after write, a throwing write leaves the counter and
            // progress bar unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Takes the holders themselves so create can pass the very same objects to the new instance.
    public DownloadStreamCoroutine(AudioStatusView statusView, Ref.ObjectRef output, Ref.ObjectRef buffer, Ref.IntRef length, Ref.LongRef bytesCopied, Ref.IntRef total, Continuation completion) {
        super(2, completion);
        this.statusView = statusView;
        this.$output = output;
        this.$buffer = buffer;
        this.$length = length;
        this.$bytesCopied = bytesCopied;
        this.$total = total;
    }

    // For AudioStatusView.downloadAudio: the chunk values get holders of their own, while
    // bytesCopied is the caller's holder, so the running count spans every chunk.
    public DownloadStreamCoroutine(AudioStatusView statusView, OutputStream output, byte[] buffer, int length, Ref.LongRef bytesCopied, int total) {
        // The completion is null here; a launch calls create, which supplies the real completion.
        this(statusView, new Ref.ObjectRef(), new Ref.ObjectRef(), new Ref.IntRef(), bytesCopied, new Ref.IntRef(), null);
        this.$output.element = output;
        this.$buffer.element = buffer;
        this.$length.element = length;
        this.$total.element = total;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Reuses every holder, so values set through the plain-value constructor reach the started
        // copy.
        DownloadStreamCoroutine downloadStreamCoroutine = new DownloadStreamCoroutine(this.statusView, this.$output, this.$buffer, this.$length, this.$bytesCopied, this.$total, completion);
        downloadStreamCoroutine.coroutineScope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) downloadStreamCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body never suspends, so this returns the Job launched at the end of invokeSuspend.
        return ((DownloadStreamCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions from the stream write without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    // Inner coroutine that asks the enclosing coroutine's view controller to updateStatus with the
    // binding and data; as an inner class, each instance holds the DownloadStreamCoroutine that
    // launched it.
    @DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView$downloadStream$2$1", f = "AudioStatusView.kt", l = {}, m = "invokeSuspend")
    public final class StatusUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope coroutineScope;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            AudioStatusController audioStateContext = AudioStatusView.getAudioStateContext(DownloadStreamCoroutine.this.statusView);
            AudioStatusView audioStatusView = DownloadStreamCoroutine.this.statusView;
            audioStateContext.updateStatus(audioStatusView.viewBinding, AudioStatusView.getDataOf(audioStatusView));
            return Unit.INSTANCE;
        }

        public StatusUpdateCoroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Copies are made from the same outer instance, so they refer to the same statusView.
            StatusUpdateCoroutine statusUpdateCoroutine = new StatusUpdateCoroutine(completion);
            statusUpdateCoroutine.coroutineScope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) statusUpdateCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            StatusUpdateCoroutine statusUpdateCoroutine = new StatusUpdateCoroutine(completion);
            statusUpdateCoroutine.coroutineScope = (CoroutineScope) value;
            return statusUpdateCoroutine.invokeSuspend(Unit.INSTANCE);
        }
    }
}
