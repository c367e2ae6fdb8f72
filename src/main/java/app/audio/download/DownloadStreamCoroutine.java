package app.audio.download;

import android.widget.ProgressBar;

import app.audio.AudioStatusController;

import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import java.io.OutputStream;

import v.a.a.a.y0.m.o1.c;
import v.s;
import v.x.d;
import v.x.j.a.e;
import v.x.j.a.i;
import v.z.b.p;
import v.z.c.j;
import v.z.c.t;
import v.z.c.u_2;
import v.z.c.v_2;

import x.a.d0_2;
import x.a.o0;

/**
 * Writes one chunk of the download to the output and advances the shared progress, then hands the
 * status refresh to a StatusUpdateCoroutine.
 */
@e(c = "com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView$downloadStream$2", f = "AudioStatusView.kt", l = {}, m = "invokeSuspend")
public final class DownloadStreamCoroutine extends i implements p {
    // The holder fields are passed on by reference in create, so every copy adds to one running
    // byte count and writes to one output.
    public final u_2 $bytesCopied;
    public final v_2 $buffer;
    public final t $length;
    public final v_2 $output;
    public final t $total;
    public d0_2 coroutineScope;

    public final AudioStatusView statusView;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            u.e.b.p.e.B3(result);
            d0_2 scope = this.coroutineScope;
            ((OutputStream) this.$output.g).write((byte[]) this.$buffer.g, 0, this.$length.g);
            u_2 bytesCopied = this.$bytesCopied;
            // The count must grow before the bar is set. For example, after chunks of 4096, 4096
            // and 1000 bytes the bar shows 9192.
            bytesCopied.g += (long) this.$length.g;
            ProgressBar progressBar = this.statusView.viewBinding.downloadProgressBar;
            j.d(progressBar, "viewBinding.downloadProgressBar");
            // The long count is cast to int here and in the next call.
            progressBar.setProgress((int) this.$bytesCopied.g);
            this.statusView.updateDownloadProgress((int) this.$bytesCopied.g, this.$total.g, true);
            return c.h0(scope, o0.a(), null, new StatusUpdateCoroutine(null), 2, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // coroutineScope is left unset here; create fills it in.
    public DownloadStreamCoroutine(AudioStatusView statusView, v_2 output, v_2 buffer, t length, u_2 bytesCopied, t total, d completion) {
        super(2, completion);
        this.statusView = statusView;
        this.$output = output;
        this.$buffer = buffer;
        this.$length = length;
        this.$bytesCopied = bytesCopied;
        this.$total = total;
    }

    @Override
    public final d<s> create(Object value, d<?> completion) {
        j.e(completion, "completion");
        // The copy reuses the same holders, so progress made in any copy is kept.
        DownloadStreamCoroutine downloadStreamCoroutine = new DownloadStreamCoroutine(this.statusView, this.$output, this.$buffer, this.$length, this.$bytesCopied, this.$total, completion);
        downloadStreamCoroutine.coroutineScope = (d0_2) value;
        return (d<s>) (d) downloadStreamCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a new instance through create and runs it at once.
        return ((DownloadStreamCoroutine) (Object) create(value, (d) completion)).invokeSuspend(s.a);
    }

    // Rethrows checked exceptions from the stream write without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @e(c = "com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView$downloadStream$2$1", f = "AudioStatusView.kt", l = {}, m = "invokeSuspend")
    public final class StatusUpdateCoroutine extends i implements p {
        public d0_2 coroutineScope;

        // Redraws the status from the controller using the view's current binding and data.
        @Override
        public final Object invokeSuspend(Object result) {
            u.e.b.p.e.B3(result);
            AudioStatusController audioStateContext = AudioStatusView.getAudioStateContext(DownloadStreamCoroutine.this.statusView);
            AudioStatusView audioStatusView = DownloadStreamCoroutine.this.statusView;
            audioStateContext.updateStatus(audioStatusView.viewBinding, AudioStatusView.getDataOf(audioStatusView));
            return s.a;
        }

        public StatusUpdateCoroutine(d completion) {
            super(2, completion);
        }

        @Override
        public final d<s> create(Object value, d<?> completion) {
            j.e(completion, "completion");
            StatusUpdateCoroutine statusUpdateCoroutine = new StatusUpdateCoroutine(completion);
            statusUpdateCoroutine.coroutineScope = (d0_2) value;
            return (d<s>) (d) statusUpdateCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            d completion = (d) continuation;
            j.e(completion, "completion");
            StatusUpdateCoroutine statusUpdateCoroutine = new StatusUpdateCoroutine(completion);
            statusUpdateCoroutine.coroutineScope = (d0_2) value;
            return statusUpdateCoroutine.invokeSuspend(s.a);
        }
    }
}
