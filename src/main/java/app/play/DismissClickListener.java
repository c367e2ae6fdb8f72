package app.play;

import android.view.View;

/**
 * Calls the dialog's dismiss on every click, whichever view was clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final IntroductionDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public DismissClickListener(IntroductionDialogFragment introductionDialogFragment) {
        this.fragment = introductionDialogFragment;
    }
}
