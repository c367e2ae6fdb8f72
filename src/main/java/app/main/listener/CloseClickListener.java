/*
 * Closes the photo viewer on click by calling finish on the PhotoViewerActivity passed to the
 * constructor.
 */
package app.main.listener;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.main.main.view.PhotoViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PhotoViewerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(PhotoViewerActivity photoViewerActivity) {
        this.activity = photoViewerActivity;
    }
}
