/*
 * Shows the home screen as a tab bar above a ViewPager2 inside a LinearLayout. onCreateView
 * inflates the layout, wraps the three required views in a TabLinearBinding, logs a screen view,
 * gets HomeViewModel and registers a PagesObserver on its pages LiveData, then shows the loading
 * dialog and starts the home fetch. PagesObserver later reads binding and loadingDialog to fill
 * the pager and tabs and to close the dialog, so both must be set before the first result arrives.
 */
package app.home.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TabLinearBinding;
import app.dialog.LoadingDialog;
import app.base.BaseScopedFragment;
import app.home.viewmodel.GetHomeCoroutineKt;
import app.home.viewmodel.HomeViewModel;

import app.util.ViewUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragment extends BaseScopedFragment {
    @Override
    public void loadData() {
    }
    /**
     * Set in onCreateView before any observer or coroutine starts; PagesObserver reads its
     * viewPager, tabLayout and root, so it stays null until the view has been created.
     */
    public TabLinearBinding binding;
    public HomeViewModel viewModel;

    /**
     * A static accessor for the loading dialog held in loadingDialog.
     */
    public static final LoadingDialog getLoadingDialog(HomeFragment fragment) {
        return fragment.loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater; the inflater argument is only
        // null-checked.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_home, container, false);
        // id tracks the view currently being looked up, so on failure the message names the first
        // one missing; e.g. if the tab layout is absent, id ends as R.id.homeTabLayout and the
        // exception names that resource.
        int id = R.id.divider2;
        View divider = view.findViewById(R.id.divider2);
        if (divider != null) {
            id = R.id.homeTabLayout;
            TabLayout homeTabLayout = view.findViewById(R.id.homeTabLayout);
            if (homeTabLayout != null) {
                id = R.id.homeViewpager;
                ViewPager2 homeViewpager = view.findViewById(R.id.homeViewpager);
                if (homeViewpager != null) {
                    // Step1: bind the inflated views.
                    TabLinearBinding homeBinding = new TabLinearBinding((LinearLayout) view, divider, homeTabLayout, homeViewpager);
                    Intrinsics.checkNotNullExpressionValue(homeBinding, "FragmentHomeBinding.infl…flater, container, false)");
                    this.binding = homeBinding;

                    // Step2. Log Event.
                    ViewUtils.logScreenView(SuproneApplication.getFirebaseAnalytics(), HomeFragment.class.getSimpleName());

                    // Step3. Initialize ViewModel and Observer.
                    ViewModelProvider provider = new ViewModelProvider(this);
                    ViewModel model = provider.get(HomeViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…omeViewModel::class.java)");
                    this.viewModel = (HomeViewModel) model;
                    // Observing with the view lifecycle owner stops delivery once the view is
                    // destroyed, so results do not reach a binding of a destroyed view.
                    this.viewModel.getPages().observe(this.getViewLifecycleOwner(), new PagesObserver<>(this));
                    // Runs initObservableCoroutine in the view's lifecycle scope, so it is
                    // cancelled when the view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitObservableCoroutineKt.initObservableCoroutine(this, this.viewModel, continuation));
                    // Shown before the fetch starts; PagesObserver dismisses it after handling any
                    // result.
                    this.loadingDialog.show(this.getChildFragmentManager(), this.loadingDialog.getTag());
                    HomeViewModel homeViewModel = this.viewModel;
                    if (homeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        return null;
                    }
                    // The fetch runs in the ViewModel scope rather than the view scope, so a view
                    // recreated mid-load keeps the same request and gets its result through the
                    // pages LiveData.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetHomeCoroutineKt.getHomeCoroutine(homeViewModel, null, continuation));
                    TabLinearBinding currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        return null;
                    } else {
                        return currentBinding.root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; throwing here stops a half-bound view from
        // being returned.
        String name = view.getResources().getResourceName(id);
        String err = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(err);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
