/*
 * Shows a vertical list of card entities fetched page by page from a URL passed in the arguments.
 * onCreateView binds the list layout and connects the RecyclerView to the supplied adapter and the
 * inherited scroll listener. It then starts the first fetch through the inherited API view model,
 * with the inherited loading dialog on screen. The EntityListCallback methods request further
 * pages, clear and refetch on refresh, and push each loaded list into the adapter.
 */
package app.program.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import app.home.ui.feed.EntityListCallback;
import app.home.adapter.CardListAdapter;
import app.home.diff.DiffCallback;
import app.home.ui.feed.BaseWithListFragment;
import app.ui.binding.FragmentListBinding;
import app.util.ViewUtils;

public final class CardListFragment extends BaseWithListFragment implements EntityListCallback {

    public FragmentListBinding viewBinding;

    /**
     * Set once by the creator; every list change on screen goes through this adapter's updateList.
     */
    public final CardListAdapter cardListAdapter;

    public CardListFragment(CardListAdapter cardListAdapter) {
        this.cardListAdapter = cardListAdapter;
    }

    /**
     * Used when the system re-creates the fragment: the adapter is built as the search and
     * favourites pages build it.
     */
    public CardListFragment() {
        this(new CardListAdapter(new DiffCallback(), true));
    }

    /**
     * Only the URL goes into the arguments bundle; the adapter does not, so a fragment the system
     * re-creates gets the default constructor's adapter instead of this one.
     */
    public static final CardListFragment newInstance(String apiUrl, CardListAdapter adapter) {
        CardListFragment cardListFragment = new CardListFragment(adapter);
        Bundle args = new Bundle();
        args.putString("ApiUrl", apiUrl);
        cardListFragment.setArguments(args);
        return cardListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentListBinding.inflate(getLayoutInflater(), container, false);
        ViewUtils.logScreenView(SuproneApplication.getFirebaseAnalytics(), CardListFragment.class.getSimpleName());

        //list
        if (getContext() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // Keeps up to 10 off-screen item views ready to reuse without being bound again.
            viewBinding.listRecyclerView.setItemViewCacheSize(10);
            viewBinding.listRecyclerView.addOnScrollListener(scrollListener);
            viewBinding.listRecyclerView.setLayoutManager(layoutManager);
            viewBinding.listRecyclerView.setAdapter(cardListAdapter);
        }

        setSwipeRefreshLayout(viewBinding.refreshSwipe);
        setCampaignListListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("ApiUrl");
            if (url != null) {
                // A missing or null "ApiUrl" argument means no loading dialog and no fetch, and
                // refreshKey keeps its previous value.
                loadingDialog.show(getChildFragmentManager(), loadingDialog.getTag());
                refreshKey = url;
                getCampaignListApiViewModel().getCampaign(url);
            }
        }
        return viewBinding.root;
    }

    @Override
    public void loadCampaigns() {
    }

    @Override
    public void loadNextPage(String nextApiUrl) {
        // Each page request shows the loading dialog again; nothing in this class hides it.
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getTag());
        getCampaignListApiViewModel().getCampaign(nextApiUrl);
    }

    @Override
    public void refreshCampaigns(String refreshUrl) {
        if (refreshUrl != null) {
            // Clearing the stored entities and passing the now-empty list to the adapter removes
            // the old cards before the refetch. Unlike loadNextPage, no loading dialog is shown,
            // and a null URL leaves the list untouched.
            getCampaignListViewModel().entities.clear();
            cardListAdapter.updateList(getCampaignListViewModel().getEntities());
            getCampaignListApiViewModel().getCampaign(refreshUrl);
        }
    }

    @Override
    public void onEntitiesLoaded(List<Entity> campaignList) {
        cardListAdapter.updateList(campaignList);
        // The size of the loaded list, 0 for an empty result, decides the empty label, with the
        // no_post string as its text.
        ViewUtils.setEmptyLabel(viewBinding.noResultLabel, campaignList.size(), getString(R.string.no_post));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
