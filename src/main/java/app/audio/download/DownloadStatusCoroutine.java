package app.audio.download;

import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import app.audio.AudioStatusController;

import v.s;
import v.x.d;
import v.x.j.a.e;
import v.x.j.a.i;
import v.z.b.p;
import v.z.c.j;

import x.a.d0_2;

/**
 * Redraws the download status once, with nothing written to any stream.
 */
@e(c = "com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView$downloadStream$3", f = "AudioStatusView.kt", l = {}, m = "invokeSuspend")
public final class DownloadStatusCoroutine extends i implements p {
    public d0_2 coroutineScope;

    public final AudioStatusView statusView;

    // Passes the controller the binding and data that the view holds at the time of the call.
    @Override
    public final Object invokeSuspend(Object result) {
        u.e.b.p.e.B3(result);
        AudioStatusController audioStateContext = AudioStatusView.getAudioStateContext(this.statusView);
        AudioStatusView audioStatusView = this.statusView;
        audioStateContext.updateStatus(audioStatusView.viewBinding, AudioStatusView.getDataOf(audioStatusView));
        return s.a;
    }

    // coroutineScope is set only by create and invoke, never by this constructor.
    public DownloadStatusCoroutine(AudioStatusView audioStatusView, d completion) {
        super(2, completion);
        this.statusView = audioStatusView;
    }

    @Override
    public final d<s> create(Object value, d<?> completion) {
        j.e(completion, "completion");
        DownloadStatusCoroutine downloadStatusCoroutine = new DownloadStatusCoroutine(this.statusView, completion);
        downloadStatusCoroutine.coroutineScope = (d0_2) value;
        return (d<s>) (d) downloadStatusCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        d completion = (d) continuation;
        j.e(completion, "completion");
        DownloadStatusCoroutine downloadStatusCoroutine = new DownloadStatusCoroutine(this.statusView, completion);
        downloadStatusCoroutine.coroutineScope = (d0_2) value;
        return downloadStatusCoroutine.invokeSuspend(s.a);
    }
}
