/*
 * Builds the play screen from its layout: a tab bar linked to a ViewPager2 holding three
 * PlayListFragment pages. Each page is told its PlayType through the "PlayType" argument, in the
 * order LIST, RECORD, OFFLINE. onCreateView binds the three required views by hand and throws
 * naming the first one missing. It then logs the screen view, creates the pages and adapter on the
 * child fragment manager, and lets TabLayoutMediator create the tabs with titles from
 * R.array.play_tab. A listener recolors the tabs on selection. The binding kept in viewBinding
 * owns the root view that is returned.
 */
package app.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.ui.binding.TabPagerBinding;
import app.base.BaseScopedFragment;
import app.base.FragmentListAdapter;
import app.audio.ui.PlayType;
import app.audio.ui.viewmodel.PlayViewModel;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlayFragment extends BaseScopedFragment {
    public TabPagerBinding viewBinding;

    /**
     * Left empty: the pages load their own data.
     */
    @Override
    public void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without attaching it to the container, as fragments require.
        View root = getLayoutInflater().inflate(R.layout.fragment_play, viewGroup, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.divider4;
        // The lookups run in layout order. missingId is advanced just before each one, so the
        // error below names the first view not found.
        View divider = root.findViewById(R.id.divider4);
        if (divider != null) {
            missingId = R.id.playTabLayout;
            TabLayout playTabLayout = root.findViewById(R.id.playTabLayout);
            if (playTabLayout != null) {
                missingId = R.id.playViewpager;
                ViewPager2 playViewpager = root.findViewById(R.id.playViewpager);
                if (playViewpager != null) {
                    // The root view of the layout is assumed to be a LinearLayout, and the cast
                    // fails otherwise.
                    TabPagerBinding binding = new TabPagerBinding((LinearLayout) root, divider, playTabLayout, playViewpager);
                    Intrinsics.checkNotNullExpressionValue(binding, "FragmentPlayBinding.infl…flater, container, false)");
                    this.viewBinding = binding;
                    FirebaseAnalytics analytics = SuproneApplication.getFirebaseAnalytics();
                    String simpleName = PlayFragment.class.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
                    ViewUtils.logScreenView(analytics, simpleName);
                    // The view model is scoped to this fragment.
                    ViewModel playViewModel = new ViewModelProvider(this).get(PlayViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(playViewModel, "ViewModelProvider(this).…layViewModel::class.java)");
                    // Page order fixes tab order. Position 0 is LIST, 1 is RECORD and 2 is
                    // OFFLINE, and the tab at each position takes the title at the same index of
                    // R.array.play_tab.
                    ArrayList arrayList = new ArrayList();
                    String name = PlayType.LIST.name();
                    Intrinsics.checkNotNullParameter(name, "playType");
                    PlayListFragment it = new PlayListFragment();
                    Bundle bundle2 = new Bundle();
                    // The enum name, for example "RECORD", is passed as a string, so each page
                    // must turn it back into a PlayType itself.
                    bundle2.putString("PlayType", name);
                    it.setArguments(bundle2);
                    arrayList.add(it);
                    String name2 = PlayType.RECORD.name();
                    Intrinsics.checkNotNullParameter(name2, "playType");
                    PlayListFragment it2 = new PlayListFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("PlayType", name2);
                    it2.setArguments(bundle3);
                    arrayList.add(it2);
                    String name3 = PlayType.OFFLINE.name();
                    Intrinsics.checkNotNullParameter(name3, "playType");
                    PlayListFragment it3 = new PlayListFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("PlayType", name3);
                    it3.setArguments(bundle4);
                    arrayList.add(it3);
                    // The child fragment manager and this fragment's lifecycle tie the pages to
                    // this fragment, not to the activity.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    Lifecycle lifecycle = getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(arrayList, fragmentManager, lifecycle);
                    TabPagerBinding tabPagerBinding = this.viewBinding;
                    if (tabPagerBinding != null) {
                        ViewPager2 viewPager2 = tabPagerBinding.viewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.playViewpager");
                        // Keeps one page on each side of the current one alive. With three pages,
                        // switching from any page to an adjacent one reuses an existing page.
                        viewPager2.setOffscreenPageLimit(1);
                        TabPagerBinding tabPagerBinding2 = this.viewBinding;
                        if (tabPagerBinding2 != null) {
                            ViewPager2 viewPager22 = tabPagerBinding2.viewPager;
                            Intrinsics.checkNotNullExpressionValue(viewPager22, "viewBinding.playViewpager");
                            viewPager22.setAdapter(fragmentListAdapter);
                            // The array needs at least three entries, one per page. Otherwise
                            // TabTitleConfigurator indexes past its end.
                            String[] stringArray = getResources().getStringArray(R.array.play_tab);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.play_tab)");
                            TabPagerBinding tabPagerBinding3 = this.viewBinding;
                            if (tabPagerBinding3 != null) {
                                TabLayout tabLayout = tabPagerBinding3.tabLayout;
                                TabColorListener tabColorListener = new TabColorListener();
                                // Registered before attach, so the selection that attach makes
                                // while filling the tabs also reaches the listener.
                                tabLayout.addOnTabSelectedListener(tabColorListener);
                                TabPagerBinding tabPagerBinding4 = this.viewBinding;
                                if (tabPagerBinding4 != null) {
                                    // attach creates one tab per adapter page and keeps tab
                                    // selection and pager position in step in both directions.
                                    new TabLayoutMediator(tabPagerBinding4.tabLayout, tabPagerBinding4.viewPager, new TabTitleConfigurator(stringArray)).attach();
                                    TabPagerBinding tabPagerBinding5 = this.viewBinding;
                                    if (tabPagerBinding5 != null) {
                                        return tabPagerBinding5.rootView;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            }
        }
        // getResourceName turns the id into its resource name, for example the id of
        // playViewpager, so the message names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
