/*
 * Holds a LinearLayout root, a TabLayout and a ViewPager2 in final fields. The constructor sets
 * each one once and checks none of them for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLinearBinding {
    public final TabLayout tabLayout;
    public final LinearLayout root;
    public final ViewPager2 viewPager;

    public TabLinearBinding(LinearLayout linearLayout, View view, TabLayout tabLayout, ViewPager2 pager) {
        this.root = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = pager;
    }
}
