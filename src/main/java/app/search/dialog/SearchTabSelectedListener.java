package app.search.dialog;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import app.util.ViewUtils;

/**
 * Gives the selected tab the theme colour and an unselected tab a fixed grey. Null tabs are
 * ignored.
 */
public final class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int color = ThemeManager.getThemeColor();
            ViewUtils.setTabColor(tab, color);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            ViewUtils.setTabColor(tab, R.color.color_9b9b9b);
        }

    }
}
