package app.play;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import app.util.ViewUtils;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab gVar) {
    }

    /**
     * Null tabs are skipped. b always sets the fixed grey, and c reads ThemeManager's color again
     * on every call.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab gVar) {
        if (gVar != null) {
            ViewUtils.setTabColor(gVar, R.color.color_9b9b9b);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab gVar) {
        if (gVar != null) {
            ThemeManager themeManager = ThemeManager.INSTANCE;
            ViewUtils.setTabColor(gVar, ThemeManager.getThemeColor());
        }
    }
}
