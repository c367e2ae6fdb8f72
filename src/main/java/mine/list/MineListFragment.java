package mine.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.binding.FragmentListBinding;
import app.dialog.LoadingDialog;
import app.home.ui.feed.BaseWithListFragment;
import app.home.adapter.CardListAdapter;
import app.home.diff2.DiffCallback;
import app.home.model.EntityListState;
import app.home.model.MineViewModel;
import app.tallaza.viewmodel.TallaZaViewModel;

import v.z.c.j;

import z.l.a.h;
import z.n.s;
import z.n.t;

/**
 * Paged list of the user's own campaigns with pull-to-refresh.
 */
public final class MineListFragment extends BaseWithListFragment {

    public FragmentListBinding binding;
    public MineViewModel mineApiViewModel;
    public CardListAdapter adapter;
    public EntityListState mineViewModel;

    /**
     * Ignores apiUrl. It rebuilds the list with a new adapter, clears the stored entities and
     * fetches with null, as the first load does.
     */
    @Override
    public void refreshCampaigns(String apiUrl) {

        setupRecyclerView();

        EntityListState entityState = this.mineViewModel;
        if (entityState == null) {
            j.l("mineViewModel");
            throw null;
        }
        entityState.entities.clear();
        if (adapter != null) {
            adapter.updateList(null);
        }
        MineViewModel apiViewModel = this.mineApiViewModel;
        if (apiViewModel == null) {
            j.l("mineApiViewModel");
            throw null;
        }
        apiViewModel.fetchMine(null);
    }

    /**
     * Does nothing; further pages are requested through loadNextPage.
     */
    @Override
    public void loadCampaigns() {
        //Nothing
    }

    @Override
    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");

        // binding has to be assigned before setupRecyclerView and the observer run, since both
        // read it.
        FragmentListBinding inflated = FragmentListBinding.inflate(s(), container, false);
        j.d(inflated, "FragmentListBinding.infl\u2026flater, container, false)");
        this.binding = inflated;

        FirebaseAnalytics analytics = SuproneApplication.getFirebaseAnalytics();
        String simpleName = MineListFragment.class.getSimpleName();
        j.d(simpleName, "this.javaClass.simpleName");
        z.u.t.i1(analytics, simpleName);

        s mineApi = new t(this).a(MineViewModel.class);
        j.d(mineApi, "ViewModelProvider(this).\u2026ApiViewModel::class.java)");
        this.mineApiViewModel = (MineViewModel) mineApi;
        s tallaZa = new t(this).a(TallaZaViewModel.class);
        j.d(tallaZa, "ViewModelProvider(this).\u2026ApiViewModel::class.java)");
        TallaZaViewModel tallaZaViewModel = (TallaZaViewModel) tallaZa;
        j.e(tallaZaViewModel, "<set-?>");
        this.campaignListApiViewModel = tallaZaViewModel;

        s entityState = new t(this).a(EntityListState.class);
        j.d(entityState, "ViewModelProvider(this).\u2026ineViewModel::class.java)");
        this.mineViewModel = (EntityListState) entityState;

        setupRecyclerView();

        MineViewModel apiViewModel = this.mineApiViewModel;
        if (apiViewModel == null) {
            j.l("mineApiViewModel");
            throw null;
        }
        // Registered before the first fetchMine, with this.A() as the owner.
        apiViewModel
                .getCampaigns()
                .d(this.A(), new CampaignListObserver<>(this));

        FragmentListBinding viewBinding = this.binding;
        if (viewBinding == null) {
            j.l("viewBinding");
            throw null;
        }
        SwipeRefreshLayout refreshSwipe = viewBinding.refreshSwipe;
        j.d(refreshSwipe, "viewBinding.refreshSwipe");
        this.setSwipeRefreshLayout(refreshSwipe);

        j.e(this, "onAddedToPlaylist");
        LoadingDialog dialog = this.argumentsFragment;
        h manager = this.n();
        j.d(manager, "childFragmentManager");
        // The LoadingDialog is handed the child fragment manager before each fetch;
        // CampaignListObserver calls p0 on it after every result.
        dialog.n0(manager, this.argumentsFragment.D);
        MineViewModel fetchViewModel = this.mineApiViewModel;
        if (fetchViewModel == null) {
            j.l("mineApiViewModel");
            throw null;
        }
        fetchViewModel.fetchMine(null);

        FragmentListBinding rootBinding = this.binding;
        if (rootBinding == null) {
            j.l("viewBinding");
            throw null;
        }
        return rootBinding.root;
    }

    @Override
    public void L() {
        super.L();
    }

    /**
     * Fetches the page at nextApiUrl; CampaignListObserver appends its entities to the existing
     * list instead of replacing it.
     */
    @Override
    public void loadNextPage(String nextApiUrl) {
        j.e(nextApiUrl, "nextApiUrl");
        LoadingDialog dialog = this.argumentsFragment;
        h manager = this.n();
        j.d(manager, "childFragmentManager");
        dialog.n0(manager, this.argumentsFragment.D);
        MineViewModel apiViewModel = this.mineApiViewModel;
        if (apiViewModel == null) {
            j.l("mineApiViewModel");
            throw null;
        }
        apiViewModel.fetchMine(nextApiUrl);
    }

    /**
     * Does nothing when this.o() returns null. Otherwise each call builds a new adapter and adds
     * scrollListener to the RecyclerView again.
     */
    public final void setupRecyclerView() {
        if (this.o() != null) {

            adapter = new CardListAdapter(new DiffCallback(), true, false, false, false, 28);
            LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
            layoutManager.D1(1);
            FragmentListBinding viewBinding = this.binding;
            if (viewBinding == null) {
                j.l("viewBinding");
                throw null;
            }
            // Keeps up to 10 off-screen item views without rebinding them.
            viewBinding.listRecyclerView.setItemViewCacheSize(10);

            viewBinding.listRecyclerView.h(scrollListener);

            RecyclerView recyclerView = viewBinding.listRecyclerView;
            j.d(recyclerView, "viewBinding.listRecyclerView");
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView listRecyclerView = viewBinding.listRecyclerView;
            j.d(listRecyclerView, "viewBinding.listRecyclerView");
            listRecyclerView.setAdapter(adapter);
        }
    }
}
