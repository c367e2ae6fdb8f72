package app.play;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

import z.u.t;

public final class TabColorListener implements TabLayout.d {
    @Override
    public void a(TabLayout.g gVar) {
    }

    /**
     * Null tabs are skipped. b always sets the fixed grey, and c reads ThemeManager's color again
     * on every call.
     */
    @Override
    public void b(TabLayout.g gVar) {
        if (gVar != null) {
            t.i(gVar, R.color.color_9b9b9b);
        }
    }

    @Override
    public void c(TabLayout.g gVar) {
        if (gVar != null) {
            ThemeManager themeManager = ThemeManager.instance;
            t.i(gVar, ThemeManager.getThemeColor());
        }
    }
}
