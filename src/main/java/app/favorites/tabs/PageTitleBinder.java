package app.favorites.tabs;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PageTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] pages;

    public PageTitleBinder(String[] pages) {
        this.pages = pages;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Tab n takes pages[n], so pages needs at least as many entries as there are tabs. A
        // position past its end throws ArrayIndexOutOfBoundsException.
        String title = this.pages[position];
        Intrinsics.checkNotNullExpressionValue(title, "pages[position]");
        ViewUtils.setTabTitle(tab, title);
    }
}
