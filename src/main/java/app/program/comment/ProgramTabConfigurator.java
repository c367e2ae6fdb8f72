package app.program.comment;

import com.google.android.material.tabs.TabLayout;

public final class ProgramTabConfigurator implements u.e.a.d.k0.c.b {
    public final String[] pages;

    public ProgramTabConfigurator(String[] pages) {
        this.pages = pages;
    }

    @Override
    public final void a(TabLayout.Tab tab, int position) {
        // The position must be below pages.length, so the array needs one title per tab.
        z.u.t.v1(tab, pages[position]);
    }
}
