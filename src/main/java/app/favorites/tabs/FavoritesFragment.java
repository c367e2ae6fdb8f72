package app.favorites.tabs;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.databinding.FragmentFavoritesBinding;
import app.base.sleep.BaseScopedFragment;
import app.favorites.api.FavoritesApiViewModel;
import app.favorites.api.FavoritesViewModel;
import app.favorites.api.FetchFavoritesCoroutine;

import z.n.s;
import z.u.t;

import v.z.c.j;

/**
 * Hosts the favorites tabs. It binds its layout by hand, observes the favorites resource and
 * launches a fetch every time its view is created.
 */
public final class FavoritesFragment extends BaseScopedFragment {
    public FavoritesApiViewModel favoritesApiViewModel;
    public FavoritesViewModel favoritesViewModel;
    public FragmentFavoritesBinding viewBinding;

    @Override // app.base.sleep.BaseScopedFragment
    public void loadData() {
    }

    @Override
    public void L() {
        super.L();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        View view = s().inflate(R.layout.fragment_favorites, viewGroup, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.constraintLayout6;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout6);
        if (constraintLayout != null) {
            id = R.id.divider2;
            View divider = view.findViewById(R.id.divider2);
            if (divider != null) {
                id = R.id.favoritesTabLayout;
                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.favoritesTabLayout);
                if (tabLayout != null) {
                    id = R.id.favoritesViewpager;
                    ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.favoritesViewpager);
                    if (viewPager2 != null) {
                        // All four children were found by this point, so no binding field is null.
                        FragmentFavoritesBinding bind = new FragmentFavoritesBinding((ConstraintLayout) view, constraintLayout, divider, tabLayout, viewPager2);
                        j.d(bind, "FragmentFavoritesBinding…flater, container, false)");
                        this.viewBinding = bind;
                        FirebaseAnalytics firebaseAnalytics = SuproneApplication.getFirebaseAnalytics();
                        String simpleName = FavoritesFragment.class.getSimpleName();
                        j.d(simpleName, "this.javaClass.simpleName");
                        // The screen is reported under the class's simple name,
                        // "FavoritesFragment".
                        t.i1(firebaseAnalytics, simpleName);
                        s apiModel = new z.n.t(this).a(FavoritesApiViewModel.class);
                        j.d(apiModel, "ViewModelProvider(this).…ApiViewModel::class.java)");
                        this.favoritesApiViewModel = (FavoritesApiViewModel) apiModel;
                        s model = new z.n.t(this).a(FavoritesViewModel.class);
                        j.d(model, "ViewModelProvider(this).…tesViewModel::class.java)");
                        this.favoritesViewModel = (FavoritesViewModel) model;
                        FavoritesApiViewModel observedViewModel = this.favoritesApiViewModel;
                        if (observedViewModel != null) {
                            // Each call to onCreateView attaches a new observer to the same
                            // favorites holder and launches another fetch.
                            observedViewModel.getFavorites().d(A(), new FavoritesPagerObserver<>(this));
                            FavoritesApiViewModel loadingViewModel = this.favoritesApiViewModel;
                            if (loadingViewModel != null) {
                                // The fetch is launched only after the observer is attached above.
                                v.a.a.a.y0.m.o1.c.h0(MediaSessionCompat.T(loadingViewModel), null, null, new FetchFavoritesCoroutine(loadingViewModel, null), 3, null);
                                FragmentFavoritesBinding binding = this.viewBinding;
                                if (binding != null) {
                                    return binding.root;
                                }
                                j.l("viewBinding");
                                throw null;
                            }
                            j.l("favoritesApiViewModel");
                            throw null;
                        }
                        j.l("favoritesApiViewModel");
                        throw null;
                    }
                }
            }
        }
        // id still holds the child that failed its lookup, because it is updated before each
        // lookup.
        String resourceName = view.getResources().getResourceName(id);
        // The message ends with the resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
