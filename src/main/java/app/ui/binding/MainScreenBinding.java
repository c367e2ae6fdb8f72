package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holder for the main screen. motionRoot and bottomMotionLayout are two distinct MotionLayouts,
 * assigned by position.
 */
public final class MainScreenBinding {

    public final MotionLayout motionRoot;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout frameContainer;

    public final MotionLayout bottomMotionLayout;
    public final ViewPager2 pager;
    public final LinearLayout tabBar;

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public final TextView titleLabel;

    /**
     * The second LinearLayout becomes tabBar. The third and fourth ImageViews become leftIcon and
     * rightIcon, so argument order must match the layout.
     */
    public MainScreenBinding(MotionLayout motionLayout,
                             BottomNavigationView bottomNavigationView,
                             FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout,
                             ConstraintLayout constraintLayout,
                             MotionLayout motionLayout2, ViewPager2 viewPager2,
                             ImageView imageView2, LinearLayout linearLayout2,
                             ImageView imageView3, ImageView imageView4, TextView textView) {
        this.motionRoot = motionLayout;
        this.bottomNavigation = bottomNavigationView;
        this.frameContainer = frameLayout;
        this.bottomMotionLayout = motionLayout2;
        this.pager = viewPager2;
        this.tabBar = linearLayout2;
        this.leftIcon = imageView3;
        this.rightIcon = imageView4;
        this.titleLabel = textView;
    }

}
