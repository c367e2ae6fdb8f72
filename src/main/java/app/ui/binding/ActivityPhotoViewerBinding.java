/*
 * Inflates the photo viewer layout and wraps its views. inflate looks up the four required
 * children one after another and stops at the first absent one. Only when all four are found does
 * it cast the inflated root to MotionLayout and pass that one object into both MotionLayout
 * parameters of the constructor. Any other outcome throws, so a caller never gets a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_photo_viewer. The root is the MotionLayout itself, so root and
 * photoViewerMotionLayout are the same view.
 */
public final class ActivityPhotoViewerBinding {
    /**
     * Private, and read only through getRoot().
     */
    private final MotionLayout rootView;
    public final TextView photoCurrentPositionLabel;
    public final ImageView photoViewerBackImg;
    public final MotionLayout photoViewerMotionLayout;
    public final ViewPager2 photoViewerPager;
    public final TabLayout photoViewerTabLayout;

    public ActivityPhotoViewerBinding(MotionLayout motionLayout, TextView textView, ImageView imageView,
                                      MotionLayout motionLayout2, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.rootView = motionLayout;
        this.photoCurrentPositionLabel = textView;
        this.photoViewerBackImg = imageView;
        this.photoViewerMotionLayout = motionLayout2;
        this.photoViewerPager = viewPager2;
        this.photoViewerTabLayout = tabLayout;
    }

    public MotionLayout getRoot() {
        return rootView;
    }

    // Inflates activity_photo_viewer; throws with the resource name of the first required view that is missing.
    public static ActivityPhotoViewerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the returned root is detached and the
        // caller must attach it.
        View root = layoutInflater.inflate(R.layout.activity_photo_viewer, null, false);
        // missingId is set to each id just before its lookup, so the throw reports the view that
        // failed. For example, if the pager is absent, missingId holds photoViewerPager and the
        // tab layout is never searched.
        int missingId = R.id.photoCurrentPositionLabel;
        TextView photoCurrentPositionLabel = root.findViewById(R.id.photoCurrentPositionLabel);
        if (photoCurrentPositionLabel != null) {
            missingId = R.id.photoViewerBackImg;
            ImageView photoViewerBackImg = root.findViewById(R.id.photoViewerBackImg);
            if (photoViewerBackImg != null) {
                missingId = R.id.photoViewerPager;
                ViewPager2 photoViewerPager = root.findViewById(R.id.photoViewerPager);
                if (photoViewerPager != null) {
                    missingId = R.id.photoViewerTabLayout;
                    TabLayout photoViewerTabLayout = root.findViewById(R.id.photoViewerTabLayout);
                    if (photoViewerTabLayout != null) {
                        // The layout's top-level view is the MotionLayout, so this cast throws for any other root.
                        MotionLayout motionLayout = (MotionLayout) root;
                        return new ActivityPhotoViewerBinding(motionLayout, photoCurrentPositionLabel, photoViewerBackImg,
                                motionLayout, photoViewerPager, photoViewerTabLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message is the fixed prefix followed by
        // the full name that getResourceName gives for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
