/*
 * Names each tab from the title of the Page at the same position, for a TabLayoutMediator that
 * pairs the home tabs with the pager.
 */
package app.home.detail;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Page;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class PageTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List pages;
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // position indexes pages directly, so pages must hold at least as many entries as the
        // pager adapter has items.
        ViewUtils.setTabTitle(tab, ((Page)this.pages.get(position)).getTitle());
    }

    public PageTabConfigurator(List pages) {
        this.pages = pages;
    }
}
