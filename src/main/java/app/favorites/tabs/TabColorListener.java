package app.favorites.tabs;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import app.util.ViewUtils;

/**
 * Colors a tab by state: selected uses the current theme color, unselected a fixed grey
 * resource, and reselected changes nothing. Null tabs are ignored.
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            ViewUtils.setTabColor(tab, ThemeManager.getThemeColor());
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            ViewUtils.setTabColor(tab, R.color.color_9b9b9b);
        }
    }
}
