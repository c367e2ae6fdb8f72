/*
 * Reacts to each favorites Resource posted for a FavoritesFragment. At status ordinal 0 with
 * non-null data, it builds two pages: a CardListFragment for the posts API URL and a
 * ProgramListFragment for the campaigns API URL, each given its URL under the "ApiUrl" argument.
 * It puts both pages in a FragmentListAdapter on the fragment's pager, colors tabs through a
 * TabColorListener and names them from the favorites_tab string array via a TabLayoutMediator. At
 * ordinal 1 it shows an error snackbar on the binding root.
 */
package app.favorites.tabs;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.favorites.response.FavoritesPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ui.binding.TabPagerBinding;
import app.base.FragmentListAdapter;
import app.home.adapter.CardListAdapter;
import app.home.diff.DiffCallback;
import app.program.comment.CardListFragment;
import app.program.comment.ProgramListFragment;
import app.util.ViewUtils;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesPagerObserver<T> implements Observer {
    /**
     * The fragment whose binding and view-model fields are read on every change; it must have
     * finished onCreateView before data arrives.
     */
    public final FavoritesFragment fragment;

    public FavoritesPagerObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Observer
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Branches on the status enum's ordinal, so reordering that enum changes which branch
        // runs; ordinals other than 0 and 1 do nothing.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            FavoritesFragment favoritesFragment = this.fragment;
            FavoritesPage favoritesPage = (FavoritesPage) resource.getData();
            // At ordinal 0 with null data, nothing changes on screen.
            if (favoritesPage != null) {
                if (favoritesFragment == null) {
                    throw null;
                }
                ArrayList arrayList = new ArrayList<>();
                // favoritesViewModel is only null-checked here; if it is unset, an
                // uninitialized-property exception naming viewModel is thrown before any page is
                // built.
                if (favoritesFragment.favoritesViewModel != null) {
                    Intrinsics.checkNotNullParameter(favoritesPage, "favoritesPage");
                    Intrinsics.checkNotNullParameter(arrayList, "fragmentList");
                    String postsApi = favoritesPage.getPosts().getApi();
                    DiffCallback diffCallback = new DiffCallback();
                    CardListAdapter cardListAdapter = new CardListAdapter(diffCallback, true, false, false, false, 28);
                    Intrinsics.checkNotNullParameter(postsApi, "apiUrl");
                    Intrinsics.checkNotNullParameter(cardListAdapter, "cardListAdapter");
                    CardListFragment cardListFragment = new CardListFragment(cardListAdapter);
                    Bundle postsBundle = new Bundle();
                    postsBundle.putString("ApiUrl", postsApi);
                    cardListFragment.setArguments(postsBundle);
                    // Posts are added first and campaigns second, so page 0 is posts and page 1 is
                    // campaigns, and the favorites_tab titles must follow the same order.
                    arrayList.add(cardListFragment);
                    // Both API URLs must be non-null, or the parameter checks throw.
                    String campaignsApi = favoritesPage.getCampaigns().getApi();
                    Intrinsics.checkNotNullParameter(campaignsApi, "apiUrl");
                    ProgramListFragment programListFragment = new ProgramListFragment();
                    Bundle campaignsBundle = new Bundle();
                    campaignsBundle.putString("ApiUrl", campaignsApi);
                    programListFragment.setArguments(campaignsBundle);
                    arrayList.add(programListFragment);
                    FragmentManager fragmentManager = favoritesFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    Lifecycle lifecycle = favoritesFragment.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    // The pages get the fragment's child fragment manager and the fragment's own
                    // lifecycle, not the view lifecycle owner.
                    FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(arrayList, fragmentManager, lifecycle);
                    TabPagerBinding binding = favoritesFragment.viewBinding;
                    ViewPager2 viewPager2;
                    if (binding != null) {
                        viewPager2 = binding.viewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.favoritesViewpager");
                        // A limit of 1 keeps one page on each side of the current one alive, so
                        // with two pages both stay created.
                        viewPager2.setOffscreenPageLimit(1);
                        TabPagerBinding adapterBinding = favoritesFragment.viewBinding;
                        if (adapterBinding != null) {
                            viewPager2 = adapterBinding.viewPager;
                            Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.favoritesViewpager");
                            // Each delivered page set replaces the pager's previous adapter and
                            // its pages.
                            viewPager2.setAdapter(fragmentListAdapter);
                            FavoritesFragment tabsFragment = this.fragment;
                            String[] stringArray = tabsFragment.getResources().getStringArray(R.array.favorites_tab);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.favorites_tab)");
                            TabPagerBinding listenerBinding = tabsFragment.viewBinding;
                            TabLayout tabLayout;
                            if (listenerBinding != null) {
                                TabLayout listenerTabLayout = listenerBinding.tabLayout;
                                TabColorListener tabColorListener = new TabColorListener();
                                listenerTabLayout.addOnTabSelectedListener(tabColorListener);
                                TabPagerBinding mediatorBinding = tabsFragment.viewBinding;
                                if (mediatorBinding != null) {
                                    tabLayout = mediatorBinding.tabLayout;
                                    viewPager2 = mediatorBinding.viewPager;
                                    // With two pages, the mediator asks PageTitleBinder for titles
                                    // at positions 0 and 1, so favorites_tab needs at least two
                                    // entries.
                                    new TabLayoutMediator(tabLayout, viewPager2, new PageTitleBinder(stringArray)).attach();
                                    return;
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
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else if (ordinal == 1) {
            TabPagerBinding binding = this.fragment.viewBinding;
            if (binding != null) {
                ConstraintLayout constraintLayout = binding.root;
                // The error is shown on the binding root, and the pager keeps whatever it showed
                // before.
                ViewUtils.showErrorSnackBar(constraintLayout, "viewBinding.root", resource, constraintLayout);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }
}
