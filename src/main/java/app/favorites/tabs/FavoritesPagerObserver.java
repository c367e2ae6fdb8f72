package app.favorites.tabs;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.favorites.response.FavoritesPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.databinding.FragmentFavoritesBinding;
import app.base.sleep.FragmentListAdapter;
import app.home.adapter.CardListAdapter;
import app.home.diff2.DiffCallback;
import app.program.comment.CardListFragment;
import app.program.comment.ProgramListFragment;

import v.z.c.j;

import z.l.a.h;
import z.n.k;
import z.n.p;

/**
 * Builds the two favorites pages when the favorites resource arrives. Posts come first and
 * campaigns second, and each page gets its own API URL.
 */
public final class FavoritesPagerObserver<T> implements p {
    public final FavoritesFragment fragment;

    public FavoritesPagerObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // z.n.p
    public void a(Object obj) {
        Resource resource = (Resource) obj;
        // Ordinal 0 builds the pager and ordinal 1 passes the resource on with the root view. Any
        // other status is ignored.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            FavoritesFragment favoritesFragment = this.fragment;
            FavoritesPage favoritesPage = (FavoritesPage) resource.getData();
            // If the status is 0 but there is no data, the screen is left as it is.
            if (favoritesPage != null) {
                if (favoritesFragment == null) {
                    throw null;
                }
                ArrayList arrayList = new ArrayList<>();
                // favoritesViewModel must be set before the first update arrives, or this throws.
                if (favoritesFragment.favoritesViewModel != null) {
                    j.e(favoritesPage, "favoritesPage");
                    j.e(arrayList, "fragmentList");
                    String api = favoritesPage.getPosts().getApi();
                    DiffCallback diffCallback = new DiffCallback();
                    CardListAdapter cardListAdapter = new CardListAdapter(diffCallback, true, false, false, false, 28);
                    j.e(api, "apiUrl");
                    j.e(cardListAdapter, "cardListAdapter");
                    CardListFragment cardListFragment = new CardListFragment(cardListAdapter);
                    Bundle bundle = new Bundle();
                    // Both pages receive their endpoint under the same "ApiUrl" key.
                    bundle.putString("ApiUrl", api);
                    cardListFragment.f0(bundle);
                    // The order of these adds fixes the tab order: posts at 0 and campaigns at 1.
                    // Titles from R.array.favorites_tab are matched to them by index.
                    arrayList.add(cardListFragment);
                    String api2 = favoritesPage.getCampaigns().getApi();
                    j.e(api2, "apiUrl");
                    ProgramListFragment programListFragment = new ProgramListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("ApiUrl", api2);
                    programListFragment.f0(bundle2);
                    arrayList.add(programListFragment);
                    h fragmentManager = favoritesFragment.n();
                    j.d(fragmentManager, "childFragmentManager");
                    k lifecycle = favoritesFragment.W;
                    j.d(lifecycle, "lifecycle");
                    FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(arrayList, fragmentManager, lifecycle);
                    FragmentFavoritesBinding binding = favoritesFragment.viewBinding;
                    ViewPager2 viewPager2;
                    if (binding != null) {
                        viewPager2 = binding.favoritesViewpager;
                        j.d(viewPager2, "viewBinding.favoritesViewpager");
                        // With only two pages and a limit of 1, the page next to the visible one
                        // is also kept.
                        viewPager2.setOffscreenPageLimit(1);
                        FragmentFavoritesBinding adapterBinding = favoritesFragment.viewBinding;
                        if (adapterBinding != null) {
                            viewPager2 = adapterBinding.favoritesViewpager;
                            j.d(viewPager2, "viewBinding.favoritesViewpager");
                            // The pages are attached before the tab titles are bound below.
                            viewPager2.setAdapter(fragmentListAdapter);
                            FavoritesFragment tabsFragment = this.fragment;
                            String[] stringArray = tabsFragment.w().getStringArray(R.array.favorites_tab);
                            j.d(stringArray, "resources.getStringArray(R.array.favorites_tab)");
                            FragmentFavoritesBinding listenerBinding = tabsFragment.viewBinding;
                            TabLayout tabLayout;
                            if (listenerBinding != null) {
                                TabLayout listenerTabLayout = listenerBinding.favoritesTabLayout;
                                // Each update creates a new instance, so the contains check only
                                // stops this same instance being added twice. Every update with
                                // data adds one more listener.
                                TabColorListener tabColorListener = new TabColorListener();
                                if (!listenerTabLayout.K.contains(tabColorListener)) {
                                    listenerTabLayout.K.add(tabColorListener);
                                }
                                FragmentFavoritesBinding mediatorBinding = tabsFragment.viewBinding;
                                if (mediatorBinding != null) {
                                    tabLayout = mediatorBinding.favoritesTabLayout;
                                    viewPager2 = mediatorBinding.favoritesViewpager;
                                    // Each tab's title comes from R.array.favorites_tab at the
                                    // tab's position.
                                    new u.e.a.d.k0.c(tabLayout, viewPager2, new PageTitleBinder(stringArray)).a();
                                    return;
                                }
                                // Reached only when the binding is null; it always throws.
                                j.l("viewBinding");
                                throw null;
                            }
                            j.l("viewBinding");
                            throw null;
                        }
                        j.l("viewBinding");
                        throw null;
                    }
                    j.l("viewBinding");
                    throw null;
                } else {
                    j.l("viewModel");
                    throw null;
                }
            }
        } else if (ordinal == 1) {
            FragmentFavoritesBinding binding = this.fragment.viewBinding;
            if (binding != null) {
                ConstraintLayout constraintLayout = binding.root;
                // The root view and the whole resource are passed on for status 1.
                u.c.a.a.a.w(constraintLayout, "viewBinding.root", resource, constraintLayout);
                return;
            }
            j.l("viewBinding");
            throw null;
        }
    }
}
