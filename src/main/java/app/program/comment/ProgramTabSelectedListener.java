/*
 * Recolours tabs as the selection changes: a selected tab takes the current theme colour, an
 * unselected one turns grey, and reselection changes nothing.
 */
package app.program.comment;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;
import app.util.ViewUtils;

public final class ProgramTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            ViewUtils.setTabColor(tab, R.color.color_9b9b9b);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            ViewUtils.setTabColor(tab, ThemeManager.getThemeColor());
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
