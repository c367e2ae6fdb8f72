/*
 * Keeps the photo viewer's position label current: each time ViewPager2 selects a page, the label
 * is refreshed with that page's index.
 */
package app.main.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.main.main.view.PhotoViewerActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PhotoViewerActivity activity;

    public PageChangeListener(PhotoViewerActivity photoViewerActivity) {
        this.activity = photoViewerActivity;
    }

    @Override
    public void onPageSelected(int position) {
        PhotoViewerActivity.refreshPositionLabel(this.activity, position);
    }
}
