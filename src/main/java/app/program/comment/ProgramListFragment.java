/*
 * Fragment that shows a vertical list of entities loaded from an API URL passed in its arguments,
 * built on BaseWithListFragment. onCreateView wires up the list, the swipe-refresh layout and this
 * fragment as the EntityListCallback, then shows the loading dialog and requests the first page.
 * Loaded lists arrive in onEntitiesLoaded, which hands them to the adapter's differ and updates
 * the empty-result label. loadNextPage and refreshCampaigns issue further requests through the
 * same API view model.
 */
package app.program.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.home.ui.feed.EntityListCallback;
import app.home.ui.feed.BaseWithListFragment;
import app.dialog.LoadingDialog;
import app.comment.adapter.StanAdapter;
import app.program.diff.FavoriteDiffCallback;
import app.ui.binding.FragmentListBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramListFragment extends BaseWithListFragment implements EntityListCallback {

    /**
     * Created in onCreateView and null before that, which is why the callbacks check it before
     * use.
     */
    public StanAdapter adapter;

    /**
     * View binding set in onCreateView; reading it while it is still null throws an
     * uninitialized-property exception under the name viewBinding.
     */
    public FragmentListBinding listBinding;

    @Override // app.home.ui.feed.EntityListCallback
    public void onEntitiesLoaded(List<Entity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        StanAdapter stanAdapter = this.adapter;
        if (stanAdapter != null) {
            // Hands the new list to the adapter's differ; this is skipped if the view has not been
            // created yet.
            stanAdapter.differ.submitList(list);
        }
        FragmentListBinding fragmentListBinding = this.listBinding;
        if (fragmentListBinding != null) {
            TextView textView = fragmentListBinding.noResultLabel;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.noResultLabel");
            int size = list.size();
            String noResultText = getString(R.string.no_campaign);
            Intrinsics.checkNotNullExpressionValue(noResultText, "getString(\n             \u2026no_campaign\n            )");
            // ViewUtils.setEmptyLabel gets the item count and the no_campaign text, so the label
            // follows each new result, including an empty one with size 0.
            ViewUtils.setEmptyLabel(textView, size, noResultText);
            return;
        }
        // Reached only when listBinding is null, such as a result arriving before onCreateView has
        // run; the call throws, so the throw null after it never executes.
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override // app.home.ui.feed.BaseWithListFragment
    public void loadCampaigns() {
    }

    @Override // app.home.ui.feed.BaseWithListFragment
    public void loadNextPage(String nextApiUrl) {
        Intrinsics.checkNotNullParameter(nextApiUrl, "nextApiUrl");
        // Shows the blocking loading dialog in the child fragment manager before requesting the
        // next page from nextApiUrl.
        LoadingDialog loadingDialog = this.loadingDialog;
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        loadingDialog.show(fragmentManager, this.loadingDialog.getTag());
        getCampaignListApiViewModel().getCampaign(nextApiUrl);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // app.home.ui.feed.BaseWithListFragment
    public void refreshCampaigns(String refreshUrl) {
        // A null URL is ignored. Otherwise the cached entities are cleared and that list is
        // submitted first, so the old rows go away before the fresh request's results arrive.
        if (refreshUrl != null) {
            getCampaignListViewModel().entities.clear();
            StanAdapter stanAdapter = this.adapter;
            if (stanAdapter != null) {
                stanAdapter.differ.submitList(getCampaignListViewModel().getEntities());
            }
            getCampaignListApiViewModel().getCampaign(refreshUrl);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own layout inflater; the inflater parameter is only
        // null-checked. attachToParent is false because the fragment manager adds the returned
        // root itself.
        FragmentListBinding binding = FragmentListBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentListBinding.infl\u2026flater, container, false)");
        this.listBinding = binding;

        // Logs a screen view to Firebase Analytics under the class's simple name,
        // ProgramListFragment.
        FirebaseAnalytics firebaseAnalytics = SuproneApplication.getFirebaseAnalytics();
        String simpleName = ProgramListFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        ViewUtils.logScreenView(firebaseAnalytics, simpleName);

        // A new adapter is created each time the view is created, so onEntitiesLoaded and
        // refreshCampaigns reach the adapter of the current view.
        this.adapter = new StanAdapter(new FavoriteDiffCallback());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        FragmentListBinding fragmentListBinding = this.listBinding;
        // listBinding was assigned from a non-null binding just above, so this check and the
        // nested ones below pass; each throw branch only covers a null binding.
        if (fragmentListBinding != null) {
            fragmentListBinding.recyclerView.setHasFixedSize(true);
            FragmentListBinding fragmentListBinding2 = this.listBinding;
            if (fragmentListBinding2 != null) {
                fragmentListBinding2.recyclerView.addOnScrollListener(this.scrollListener);
                FragmentListBinding fragmentListBinding3 = this.listBinding;
                if (fragmentListBinding3 != null) {
                    RecyclerView recyclerView = fragmentListBinding3.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.listRecyclerView");
                    recyclerView.setLayoutManager(linearLayoutManager);
                    FragmentListBinding fragmentListBinding4 = this.listBinding;
                    if (fragmentListBinding4 != null) {
                        RecyclerView recyclerView2 = fragmentListBinding4.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "viewBinding.listRecyclerView");
                        recyclerView2.setAdapter(this.adapter);
                        FragmentListBinding fragmentListBinding5 = this.listBinding;
                        if (fragmentListBinding5 != null) {
                            SwipeRefreshLayout swipeRefreshLayout = fragmentListBinding5.refreshLayout;
                            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "viewBinding.refreshSwipe");
                            // The swipe layout, and this fragment as the EntityListCallback, are
                            // registered with the base class before any request is made, so the
                            // first result already has a callback to reach.
                            setSwipeRefreshLayout(swipeRefreshLayout);
                            setCampaignListListener(this);
                            LoadingDialog loadingDialog = this.loadingDialog;
                            FragmentManager fragmentManager = getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                            // The loading dialog is shown before the first request; nothing in
                            // this method dismisses it.
                            loadingDialog.show(fragmentManager, this.loadingDialog.getTag());
                            Bundle arguments = getArguments();
                            if (arguments != null) {
                                // The ApiUrl argument is kept as refreshKey and used for the first
                                // request; if the arguments or the key are missing, no request is
                                // made here.
                                String apiUrl = arguments.getString("ApiUrl");
                                if (apiUrl != null) {
                                    this.refreshKey = apiUrl;
                                    Intrinsics.checkNotNullExpressionValue(apiUrl, "it");
                                    getCampaignListApiViewModel().getCampaign(apiUrl);
                                }
                            }
                            FragmentListBinding fragmentListBinding6 = this.listBinding;
                            if (fragmentListBinding6 != null) {
                                return fragmentListBinding6.root;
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
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }
}
