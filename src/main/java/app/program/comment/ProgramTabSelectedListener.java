package app.program.comment;

import com.dalvovel.dalvovel_suprone_android.R;
import com.google.android.material.tabs.TabLayout;

import app.file.ThemeManager;

/**
 * Tints tabs either grey or with the theme colour, and ignores null tabs.
 */
public final class ProgramTabSelectedListener implements TabLayout.d {
    @Override
    public void b(TabLayout.Tab tab) {
        if (tab != null) {
            z.u.t.i(tab, R.color.color_9b9b9b);
        }
    }

    @Override
    public void c(TabLayout.Tab tab) {
        if (tab != null) {
            // Read on every call, so a theme change applies from the next tab event.
            z.u.t.i(tab, ThemeManager.getThemeColor());
        }
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }
}
