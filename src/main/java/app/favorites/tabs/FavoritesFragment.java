/*
 * Builds the favorites screen. onCreateView inflates the layout, binds its four required child
 * views into a TabPagerBinding, logs a screen view, gets both view models, observes the favorites
 * live data with a FavoritesPagerObserver and then launches the fetch coroutine. The observer
 * fills the tab pager later by reading viewBinding and favoritesViewModel from this fragment, so
 * both are assigned before the observer is registered. loadData and onDestroyView add no behavior
 * of their own.
 */
package app.favorites.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.binding.TabPagerBinding;
import app.base.BaseScopedFragment;
import app.favorites.api.FavoritesApiViewModel;
import app.favorites.api.FavoritesViewModel;
import app.favorites.api.FetchFavoritesCoroutineKt;
import app.util.ViewUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FavoritesFragment extends BaseScopedFragment {
    /**
     * These are set in onCreateView, and FavoritesPagerObserver reads these public fields directly
     * on each change.
     */
    public FavoritesApiViewModel favoritesApiViewModel;
    public FavoritesViewModel favoritesViewModel;
    public TabPagerBinding viewBinding;

    @Override // app.base.BaseScopedFragment
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the passed one, and without
        // attaching to viewGroup, since the framework attaches the returned root.
        View view = getLayoutInflater().inflate(R.layout.fragment_favorites, viewGroup, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.constraintLayout6;
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayout6);
        // Each nested step sets id before its lookup, so a missing child falls out of the chain to
        // the throw below with that child's id; for example, a missing divider2 reports the
        // resource name of R.id.divider2.
        if (constraintLayout != null) {
            id = R.id.divider2;
            View divider = view.findViewById(R.id.divider2);
            if (divider != null) {
                id = R.id.favoritesTabLayout;
                TabLayout tabLayout = view.findViewById(R.id.favoritesTabLayout);
                if (tabLayout != null) {
                    id = R.id.favoritesViewpager;
                    ViewPager2 viewPager2 = view.findViewById(R.id.favoritesViewpager);
                    if (viewPager2 != null) {
                        // The inflated root itself is cast to ConstraintLayout, so the layout's
                        // top element must be one.
                        TabPagerBinding bind = new TabPagerBinding((ConstraintLayout) view, constraintLayout, divider, tabLayout, viewPager2);
                        Intrinsics.checkNotNullExpressionValue(bind, "FragmentFavoritesBinding…flater, container, false)");
                        this.viewBinding = bind;
                        FirebaseAnalytics firebaseAnalytics = SuproneApplication.getFirebaseAnalytics();
                        String simpleName = FavoritesFragment.class.getSimpleName();
                        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
                        // The screen is logged under the class's simple name, FavoritesFragment.
                        ViewUtils.logScreenView(firebaseAnalytics, simpleName);
                        // ViewModelProvider(this) scopes both view models to the fragment, so they
                        // outlive view recreation and are reused while the fragment lives.
                        ViewModel apiModel = new ViewModelProvider(this).get(FavoritesApiViewModel.class);
                        Intrinsics.checkNotNullExpressionValue(apiModel, "ViewModelProvider(this).…ApiViewModel::class.java)");
                        this.favoritesApiViewModel = (FavoritesApiViewModel) apiModel;
                        ViewModel model = new ViewModelProvider(this).get(FavoritesViewModel.class);
                        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…tesViewModel::class.java)");
                        this.favoritesViewModel = (FavoritesViewModel) model;
                        FavoritesApiViewModel observedViewModel = this.favoritesApiViewModel;
                        if (observedViewModel != null) {
                            // The observer is tied to the view lifecycle owner, so it stops when
                            // the view is destroyed; registering it before the launch means the
                            // result is caught as soon as it is posted.
                            observedViewModel.getFavorites().observe(getViewLifecycleOwner(), new FavoritesPagerObserver<>(this));
                            FavoritesApiViewModel loadingViewModel = this.favoritesApiViewModel;
                            if (loadingViewModel != null) {
                                // fetchFavorites runs in the view model's scope, so it is
                                // cancelled when the view model is cleared rather than with the
                                // view; each onCreateView call starts another fetch.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(loadingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchFavoritesCoroutineKt.fetchFavorites(loadingViewModel, continuation));
                                TabPagerBinding binding = this.viewBinding;
                                if (binding != null) {
                                    return binding.root;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("favoritesApiViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("favoritesApiViewModel");
                        throw null;
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
