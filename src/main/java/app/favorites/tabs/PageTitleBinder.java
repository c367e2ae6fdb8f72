package app.favorites.tabs;

import com.google.android.material.tabs.TabLayout;

import v.z.c.j;

import z.u.t;

public final class PageTitleBinder implements u.e.a.d.k0.c.b {
    public final String[] pages;

    public PageTitleBinder(String[] pages) {
        this.pages = pages;
    }

    @Override // u.e.a.d.k0.c.b
    public final void a(TabLayout.Tab tab, int i) {
        j.e(tab, "tab");
        // Tab i takes pages[i], so pages needs at least as many entries as there are tabs. A
        // position past its end throws ArrayIndexOutOfBoundsException.
        String str = this.pages[i];
        j.d(str, "pages[position]");
        t.v1(tab, str);
    }
}
