/*
 * Reacts to each home-data result from HomeViewModel for its owning HomeFragment. On success it
 * builds one HomeDetailFragment per Page, each given that page's sections, puts them in a
 * FragmentListAdapter on the owner's pager, adds a tab-color listener and links tabs to pages with
 * a TabLayoutMediator. On failure it shows the result message on the owner's root view. Every call
 * ends by dismissing the owner's loading dialog, so the owner's binding and dialog must already
 * exist when it runs.
 */
package app.home.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.HomeDto;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Page;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Success;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.TabLinearBinding;
import app.base.FragmentListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;

public final class PagesObserver<T> implements Observer {

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource)value;
        // Only SUCCESS and FAILED do anything; any other status goes straight to the dialog
        // dismissal below.
        switch(resource.getStatus()) {
            case SUCCESS:
                HomeDto homeDto = (HomeDto)resource.getData();
                Success success = null;
                if (homeDto != null) {
                    success = homeDto.getSuccess();
                }
                // A missing HomeDto, success block or page list leaves the pager untouched but
                // still closes the dialog.
                if (success != null) {
                    List<Page> pages = success.getPages();
                    if (pages != null) {
                        HomeFragment home = this.owner;
                        List<Fragment> fragmentList = new ArrayList();
                        int index = 0;

                        for (Iterator<Page> it = pages.iterator(); it.hasNext(); ++index) {
                            final Object item = it.next();
                            // index only goes negative after int overflow, which
                            // throwIndexOverflow reports instead of indexing with a negative
                            // value.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            final Page page = (Page) item;
                            List<Section> sectionList = pages.get(index).getSections();
                            Intrinsics.checkNotNullParameter(sectionList, "sections");
                            Fragment f = new HomeDetailFragment();
                            Bundle bundle = new Bundle();
                            // The cast throws ClassCastException if the list implementation is not
                            // Serializable; the fragment receives its sections through its
                            // arguments under the key sectionList.
                            bundle.putSerializable("sectionList", (Serializable) sectionList);
                            f.setArguments(bundle);
                            fragmentList.add(f);
                        }
                        FragmentManager fragmentManager = home.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                        Lifecycle lifecycle = home.getLifecycle();
                        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                        // Uses the owner's child fragment manager and lifecycle, so the page
                        // fragments are nested inside HomeFragment.
                        FragmentListAdapter pagerAdapter = new FragmentListAdapter(fragmentList, fragmentManager, lifecycle);
                        ViewPager2 limitPager = home.binding.viewPager;
                        Intrinsics.checkNotNullExpressionValue(limitPager, "viewBinding.homeViewpager");
                        // Keeps one page on each side of the current one created, so a neighbor's
                        // sections are ready before a swipe.
                        limitPager.setOffscreenPageLimit(1);
                        ViewPager2 adapterPager = home.binding.viewPager;
                        Intrinsics.checkNotNullExpressionValue(adapterPager, "viewBinding.homeViewpager");
                        adapterPager.setAdapter(pagerAdapter);
                        TabLayout listenerTabs = this.owner.binding.tabLayout;
                        TabColorListener listener = new TabColorListener();
                        listenerTabs.addOnTabSelectedListener(listener);
                        TabLayout mediatorTabs = this.owner.binding.tabLayout;
                        ViewPager2 mediatorPager = this.owner.binding.viewPager;

                        PageTabConfigurator tabConfigurator = new PageTabConfigurator(pages);
                        // attach creates one tab per adapter item and calls the configurator for
                        // each; it gets the same pages list the fragments were built from, so
                        // titles and pages line up by index.
                        new TabLayoutMediator(mediatorTabs, mediatorPager, tabConfigurator).attach();
                    }
                }
                break;
            case FAILED:
                TabLinearBinding binding = this.owner.binding;
                Intrinsics.checkNotNullExpressionValue(binding.root, "viewBinding.root");
                ViewUtils.showMessage(binding.root, resource.getMessage());
        }
        // Runs after every status, including those the switch ignores, so the dialog shown in
        // onCreateView closes once any result arrives.
        this.owner.loadingDialog.dismissSafely();
    }

    public PagesObserver(HomeFragment owner) {
        this.owner = owner;
    }
    private final HomeFragment owner;
}
