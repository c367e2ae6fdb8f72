package app.play;

import android.view.View;

/**
 * Calls the dialog's p0 on every click, whichever view was clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final IntroductionDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.p0();
    }

    public DismissClickListener(IntroductionDialogFragment introductionDialogFragment) {
        this.fragment = introductionDialogFragment;
    }
}
