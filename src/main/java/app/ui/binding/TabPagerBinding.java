package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holder for a tab strip and its ViewPager2. References are stored as passed, with no checks.
 */
public final class TabPagerBinding {

    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ConstraintLayout root;

    public TabPagerBinding(LinearLayout rootView, View view,
                           TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.root = null;
    }

    /**
     * The ConstraintLayout form: final fields hold the root layout, tab strip and pager, and are
     * assigned only by the constructor.
     */
    public TabPagerBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, View view, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rootView = null;
    }

}
