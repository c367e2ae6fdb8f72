package app.home.detail;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import app.util.ViewUtils;

/**
 * Selecting gives the tab the current theme color and unselecting gives it the fixed gray resource.
 * Reselecting leaves the tab as it is, and a null tab is ignored.
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // The theme color is read on every call, so a theme change shows on the next call.
            ViewUtils.setTabColor(tab, ThemeManager.getThemeColor());
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            ViewUtils.setTabColor(tab, R.color.color_9b9b9b);
        }

    }
}
