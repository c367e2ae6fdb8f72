/*
 * Tab configuration strategy for a TabLayoutMediator that titles the tab at each position with the
 * array entry at the same index.
 */
package app.search.dialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ViewUtils;

public final class SearchTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] tabTitles;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // A position at or beyond the array's length throws ArrayIndexOutOfBoundsException.
        ViewUtils.setTabTitle(tab, this.tabTitles[position]);
    }

    public SearchTabConfigurator(String[] tabTitles) {
        this.tabTitles = tabTitles;
    }
}
