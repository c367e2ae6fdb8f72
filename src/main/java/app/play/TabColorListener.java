package app.play;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import app.util.ViewUtils;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Null tabs are skipped. onTabUnselected always sets the fixed grey, and onTabSelected reads
     * ThemeManager's color again on every call.
     */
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
}
