/*
 * Holds a TabLayout and a ViewPager2 under one of two root types. Each constructor fills the
 * matching root field and sets the other to null, because every final field must be assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {

    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(LinearLayout rootView, View view,
                           TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        // Holders built with this constructor have a null root and expose their root through
        // rootView.
        this.root = null;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    // The ConstraintLayout variant of the same holder (formerly TabPagerBinding.2)
    public final ConstraintLayout root;

    public TabPagerBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, View view, TabLayout tabLayout, ViewPager2 viewPager) {
        // Here rootView is null, and the inner ConstraintLayout and the plain View are dropped.
        this.rootView = null;
        this.root = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
