/*
 * Supplies each tab's title from a string array when TabLayoutMediator builds tabs. The tab at
 * position N takes pages[N], so the array needs at least as many entries as the pager has pages.
 */
package app.play;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] pages;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // A position past the array's end throws ArrayIndexOutOfBoundsException.
        String title = this.pages[position];
        Intrinsics.checkNotNullExpressionValue(title, "pages[position]");
        ViewUtils.setTabTitle(tab, title);
    }

    public TabTitleConfigurator(String[] pages) {
        this.pages = pages;
    }
}
