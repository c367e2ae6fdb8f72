package app.search.dialog;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import z.u.t;

/**
 * Passes the theme colour to i for the tab in c and a fixed grey for the tab in b. Null tabs are
 * ignored.
 */
public final class SearchTabSelectedListener implements TabLayout.d {
    @Override
    public void c(TabLayout.Tab tab) {
        if (tab != null) {
            int color = ThemeManager.getThemeColor();
            t.i(tab, color);
        }

    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
        if (tab != null) {
            t.i(tab, R.color.color_9b9b9b);
        }

    }
}
