package app.play;

import com.google.android.material.tabs.TabLayout;

import v.z.c.j;

import z.u.t;

public final class TabTitleConfigurator implements u.e.a.d.k0.c.b {
    public final String[] pages;

    @Override
    public final void a(TabLayout.g gVar, int i) {
        j.e(gVar, "tab");
        // The position must lie within pages or this throws, so tab count must not exceed the
        // titles array.
        String str = this.pages[i];
        j.d(str, "pages[position]");
        t.v1(gVar, str);
    }

    public TabTitleConfigurator(String[] strArr) {
        this.pages = strArr;
    }
}
