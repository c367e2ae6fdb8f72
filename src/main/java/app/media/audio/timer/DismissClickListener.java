package app.media.audio.timer;

import android.view.View;

/**
 * Every tap calls dismiss on the given fragment; the tapped view is not used.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AudioTimerDialogFragment fragment;

    public DismissClickListener(AudioTimerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.dismiss();
    }
}
