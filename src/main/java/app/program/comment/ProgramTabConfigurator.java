/*
 * Gives each tab produced by a TabLayoutMediator the title at its position in pages.
 */
package app.program.comment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ViewUtils;

public final class ProgramTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] pages;

    public ProgramTabConfigurator(String[] pages) {
        this.pages = pages;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // pages needs an entry for every tab position, or the lookup throws.
        ViewUtils.setTabTitle(tab, pages[position]);
    }
}
