package app.home.detail;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import z.u.t;

/**
 * Method c gives the tab the current theme color and b gives it the fixed gray resource. Method a
 * leaves the tab as it is, and a null tab is ignored.
 */
public final class TabColorListener implements TabLayout.d {
    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        if (tab != null) {
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The theme color is read on every call, so a theme change shows on the next call.
            t.i(tab, ThemeManager.getThemeColor());
        }

    }

    @Override
    public void b(TabLayout.Tab tab) {
        if (tab != null) {
            t.i(tab, R.color.color_9b9b9b);
        }

    }
}
