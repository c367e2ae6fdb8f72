package app.ui.home.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks each page as it slides away from the centre. Pages more than one page width off-screen
 * are hidden only by setting their alpha to 0.
 */
public final class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    /**
     * Must stay below 1, because the alpha step divides by 1 - MIN_SCALE.
     */
    private static final float MIN_SCALE = 0.85f;
    /**
     * At 1, the interpolated alpha works out to 1 at every position in [-1,1].
     */
    private static final float MIN_ALPHA = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Scale drops from 1 at position 0 to MIN_SCALE by |position| 0.15. For a 1000x2000
            // page, that gives horzMargin 75 and vertMargin 150.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // With the 1000x2000 example, the left page shifts by 75 - 75 = 0 and the right page
            // by -75 + 75 = 0.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Interpolate the alpha between MIN_ALPHA and 1 by the page's scale.
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
