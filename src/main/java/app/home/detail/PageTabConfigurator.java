package app.home.detail;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Page;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import z.u.t;

public final class PageTabConfigurator implements u.e.a.d.k0.c.b {
    public final List pages;
    @Override
    public final void a(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        t.v1(tab, ((Page)this.pages.get(position)).getTitle());
    }

    public PageTabConfigurator(List pages) {
        this.pages = pages;
    }
}
