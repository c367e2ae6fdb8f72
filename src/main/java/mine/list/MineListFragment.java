/*
 * Shows the user's own campaigns in a RecyclerView, fetched page by page through MineViewModel and
 * accumulated in EntityListState. onCreateView builds the binding, view models and list, registers
 * CampaignListObserver on the mine-list LiveData, shows the loading dialog and fetches with a null
 * URL. loadNextPage shows the dialog and fetches the given URL. refreshCampaigns rebuilds the
 * list, clears the accumulated entities and fetches again. Each result then reaches the observer,
 * which updates this fragment's fields and adapter.
 */
package mine.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.binding.FragmentListBinding;
import app.dialog.LoadingDialog;
import app.home.ui.feed.BaseWithListFragment;
import app.home.adapter.CardListAdapter;
import app.home.diff.DiffCallback;
import app.home.model.EntityListState;
import app.home.model.MineViewModel;
import app.tallaza.viewmodel.CampaignListApiViewModel;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paged list of the user's own campaigns with pull-to-refresh.
 */
public final class MineListFragment extends BaseWithListFragment {

    /**
     * Set in onCreateView; every later access checks it and throws if it is still null.
     */
    public FragmentListBinding binding;
    /**
     * Performs the fetches and publishes each result on getMineList.
     */
    public MineViewModel mineApiViewModel;
    /**
     * Replaced by each setupRecyclerView call; the observer pushes updates into whichever adapter
     * is current.
     */
    public CardListAdapter adapter;
    /**
     * Holds the entities accumulated across pages; obtained from a ViewModelProvider scoped to
     * this fragment.
     */
    public EntityListState mineViewModel;

    @Override
    public void refreshCampaigns(String apiUrl) {

        setupRecyclerView();

        EntityListState entityState = this.mineViewModel;
        if (entityState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mineViewModel");
            throw null;
        }
        // Clearing before the fetch makes the next result start a fresh list; without it, the
        // observer would append the new page to the old entities and keep the old copies on
        // duplicate ids.
        entityState.entities.clear();
        if (adapter != null) {
            adapter.updateList(null);
        }
        MineViewModel apiViewModel = this.mineApiViewModel;
        if (apiViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mineApiViewModel");
            throw null;
        }
        // Fetches with a null URL, as onCreateView does for the first load, whereas loadNextPage
        // passes a URL.
        apiViewModel.fetchMine(null);
    }

    @Override
    public void loadCampaigns() {
        //Nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with the fragment's own layout inflater rather than the parameter, and not
        // attached to the container, because the fragment manager adds the returned root itself.
        FragmentListBinding inflated = FragmentListBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentListBinding.infl\u2026flater, container, false)");
        this.binding = inflated;

        FirebaseAnalytics analytics = SuproneApplication.getFirebaseAnalytics();
        String simpleName = MineListFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        ViewUtils.logScreenView(analytics, simpleName);

        // ViewModelProvider(this) scopes these view models to the fragment, so they outlive a
        // recreated view and keep their data.
        ViewModel mineApi = new ViewModelProvider(this).get(MineViewModel.class);
        Intrinsics.checkNotNullExpressionValue(mineApi, "ViewModelProvider(this).\u2026ApiViewModel::class.java)");
        this.mineApiViewModel = (MineViewModel) mineApi;
        ViewModel tallaZa = new ViewModelProvider(this).get(CampaignListApiViewModel.class);
        Intrinsics.checkNotNullExpressionValue(tallaZa, "ViewModelProvider(this).\u2026ApiViewModel::class.java)");
        CampaignListApiViewModel tallaZaViewModel = (CampaignListApiViewModel) tallaZa;
        Intrinsics.checkNotNullParameter(tallaZaViewModel, "<set-?>");
        this.campaignListApiViewModel = tallaZaViewModel;

        ViewModel entityState = new ViewModelProvider(this).get(EntityListState.class);
        Intrinsics.checkNotNullExpressionValue(entityState, "ViewModelProvider(this).\u2026ineViewModel::class.java)");
        this.mineViewModel = (EntityListState) entityState;

        // Must run after the binding is assigned, or it throws the uninitialized-property
        // exception.
        setupRecyclerView();

        MineViewModel apiViewModel = this.mineApiViewModel;
        if (apiViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mineApiViewModel");
            throw null;
        }
        // Registered before the first fetchMine, with the view lifecycle as the owner.
        apiViewModel
                .getMineList()
                .observe(this.getViewLifecycleOwner(), new CampaignListObserver<>(this));

        FragmentListBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        SwipeRefreshLayout refreshSwipe = viewBinding.refreshSwipe;
        Intrinsics.checkNotNullExpressionValue(refreshSwipe, "viewBinding.refreshSwipe");
        this.setSwipeRefreshLayout(refreshSwipe);

        LoadingDialog dialog = this.loadingDialog;
        // The child fragment manager hosts the dialog inside this fragment.
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        // The LoadingDialog is handed the child fragment manager before each fetch;
        // CampaignListObserver calls dismiss on it after every result.
        dialog.show(manager, this.loadingDialog.getTag());
        MineViewModel fetchViewModel = this.mineApiViewModel;
        if (fetchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mineApiViewModel");
            throw null;
        }
        fetchViewModel.fetchMine(null);

        FragmentListBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return rootBinding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadNextPage(String nextApiUrl) {
        // Unlike the first load, a null URL is rejected here with an exception.
        Intrinsics.checkNotNullParameter(nextApiUrl, "nextApiUrl");
        LoadingDialog dialog = this.loadingDialog;
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        dialog.show(manager, this.loadingDialog.getTag());
        MineViewModel apiViewModel = this.mineApiViewModel;
        if (apiViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mineApiViewModel");
            throw null;
        }
        // The result arrives through CampaignListObserver, which appends it to the accumulated
        // entities.
        apiViewModel.fetchMine(nextApiUrl);
    }

    /**
     * Does nothing when this.getContext() returns null. Otherwise each call builds a new adapter and adds
     * scrollListener to the RecyclerView again.
     */
    public final void setupRecyclerView() {
        if (this.getContext() != null) {

            // A fresh adapter each time, so the previous items are not shown until the observer
            // pushes a list.
            adapter = new CardListAdapter(new DiffCallback(), true, false, false, false, 28);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            FragmentListBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            // Keeps up to 10 off-screen item views cached before they are recycled.
            viewBinding.listRecyclerView.setItemViewCacheSize(10);

            viewBinding.listRecyclerView.addOnScrollListener(scrollListener);

            RecyclerView recyclerView = viewBinding.listRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.listRecyclerView");
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView listRecyclerView = viewBinding.listRecyclerView;
            Intrinsics.checkNotNullExpressionValue(listRecyclerView, "viewBinding.listRecyclerView");
            listRecyclerView.setAdapter(adapter);
        }
    }
}
