package app.play;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] pages;

    @Override
    public final void onConfigureTab(TabLayout.Tab gVar, int i) {
        Intrinsics.checkNotNullParameter(gVar, "tab");
        // The position must lie within pages or this throws, so tab count must not exceed the
        // titles array.
        String str = this.pages[i];
        Intrinsics.checkNotNullExpressionValue(str, "pages[position]");
        ViewUtils.setTabTitle(gVar, str);
    }

    public TabTitleConfigurator(String[] strArr) {
        this.pages = strArr;
    }
}
