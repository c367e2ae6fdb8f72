package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Final fields hold the root layout, tab strip and pager, and are assigned only by the
 * constructor.
 */
public final class TabPagerBinding {
    public final TabLayout tabLayout;
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;

    public TabPagerBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, View view, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
