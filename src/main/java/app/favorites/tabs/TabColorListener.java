package app.favorites.tabs;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import z.u.t;

/**
 * Colors a tab by state: c uses the current theme color, b a fixed grey resource, and a changes
 * nothing. Null tabs are ignored.
 */
public final class TabColorListener implements TabLayout.d {
    @Override // com.google.android.material.tabs.TabLayout.d
    public void a(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void c(TabLayout.Tab tab) {
        if (tab != null) {
            ThemeManager themeManager = ThemeManager.instance;
            t.i(tab, ThemeManager.getThemeColor());
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void b(TabLayout.Tab tab) {
        if (tab != null) {
            t.i(tab, R.color.color_9b9b9b);
        }
    }
}
