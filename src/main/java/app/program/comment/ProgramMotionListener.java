/*
 * Lets pull-to-refresh work only in one state of the programme page's MotionLayout. Of the four
 * transition callbacks, only the completion callback does anything; the rest are empty.
 */
package app.program.comment;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity;

public final class ProgramMotionListener implements MotionLayout.TransitionListener {
    public final TallaZaActivity activity;

    public ProgramMotionListener(TallaZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(final MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // Checked only when a transition completes. A null layout or any end state other than
        // R.id.start turns refreshing off, and returning to R.id.start turns it back on.
        SwipeRefreshLayout refreshLayout = TallaZaActivity.getViewBinding(activity).refreshLayout;

        // pull-to-refresh only while the header is fully expanded
        refreshLayout.setEnabled(motionLayout != null && motionLayout.getCurrentState() == R.id.start);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
