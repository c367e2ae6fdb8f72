/*
 * Binds the main activity layout, whose root is a MotionLayout. inflate resolves twelve ids
 * through find in argument order and stops at the first one missing. The constructor keeps the
 * root and nine of the found views, storing several of them under names that differ from their
 * ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.dalvovel.dalvovel_suprone_android.R;

public final class MainScreenBinding {

    public final MotionLayout motionRoot;
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout frameContainer;

    public final MotionLayout bottomMotionLayout;
    public final ViewPager2 mainViewPager;
    public final LinearLayout tabBar;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView menuImg;

    public final TextView titleLabel;

    /**
     * The views found under imageView, linearLayout and mainActionBar are accepted but not stored.
     */
    public MainScreenBinding(MotionLayout motionLayout,
                             BottomNavigationView bottomNavigationView,
                             FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout,
                             ConstraintLayout constraintLayout,
                             MotionLayout motionLayout2, ViewPager2 viewPager2,
                             ImageView imageView2, LinearLayout linearLayout2,
                             ImageView imageView3, ImageView imageView4, TextView textView) {
        this.motionRoot = motionLayout;
        this.bottomNavigationView = bottomNavigationView;
        // frameContainer holds the view under fragmentContainer.
        this.frameContainer = frameLayout;
        // bottomMotionLayout holds mainMotionLayout, the inner MotionLayout, not the root.
        this.bottomMotionLayout = motionLayout2;
        this.mainViewPager = viewPager2;
        // tabBar holds the view under menuLinearLayout.
        this.tabBar = linearLayout2;
        // leftIcon holds qrcodeImg and rightIcon holds searchImg.
        this.leftIcon = imageView3;
        this.rightIcon = imageView4;
        // menuImg is imageView2, the view found under menuImg.
        this.menuImg = imageView2;
        this.titleLabel = textView;
    }

    /** Inflates activity_main; a missing view fails with its resource name. */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Arguments are evaluated left to right, so with several ids missing the first one in this
        // list is reported; the root must also be a MotionLayout for the cast.
        return new MainScreenBinding((MotionLayout) root,
                find(root, R.id.bottomNavigationView), find(root, R.id.fragmentContainer),
                find(root, R.id.imageView), find(root, R.id.linearLayout), find(root, R.id.mainActionBar),
                find(root, R.id.mainMotionLayout), find(root, R.id.mainViewPager), find(root, R.id.menuImg),
                find(root, R.id.menuLinearLayout), find(root, R.id.qrcodeImg), find(root, R.id.searchImg),
                find(root, R.id.titleLabel));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked here, so a view of the wrong class fails with ClassCastException
        // where the result is passed to the constructor.
        return (T) view;
    }

}
