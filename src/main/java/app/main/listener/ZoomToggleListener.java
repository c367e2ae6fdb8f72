/*
 * Serves as the PhotoListAdapter callback: tapping a photo toggles the photo viewer's MotionLayout
 * between its two states.
 */
package app.main.listener;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.main.adapter.PhotoListAdapter;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.main.view.PhotoViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomToggleListener implements PhotoListAdapter.Callback {
    public final PhotoViewerActivity activity;

    public ZoomToggleListener(PhotoViewerActivity photoViewerActivity) {
        this.activity = photoViewerActivity;
    }

    @Override
    public void onItemClick() {
        MotionLayout motionLayout = PhotoViewerActivity.getViewBinding(this.activity).photoViewerMotionLayout;
        Intrinsics.checkNotNullExpressionValue(motionLayout, "viewBinding.photoViewerMotionLayout");
        // Only the start state leads to transitionToEnd. Any other current state, including end,
        // runs transitionToStart.
        if (motionLayout.getCurrentState() == R.id.start) {
            PhotoViewerActivity.getViewBinding(this.activity).photoViewerMotionLayout.transitionToEnd();
        } else {
            PhotoViewerActivity.getViewBinding(this.activity).photoViewerMotionLayout.transitionToStart();
        }
    }
}
