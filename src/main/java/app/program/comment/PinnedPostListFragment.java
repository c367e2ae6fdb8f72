/*
 * Shows a vertical list of post cards fetched page by page from a URL in the arguments, together
 * with one pinned post entity also passed in the arguments. onCreateView binds the list layout and
 * connects the RecyclerView to the supplied adapter and the inherited scroll listener. It copies
 * the pinned entity into the inherited entity field, then starts the first fetch through the
 * inherited API view model while the loading dialog shows. The EntityListCallback methods request
 * later pages, clear and refetch on refresh, and push each loaded list into the adapter.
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

import java.io.Serializable;
import java.util.List;

import app.home.ui.feed.EntityListCallback;
import app.home.adapter.CardListAdapter;
import app.home.diff.DiffCallback;
import app.home.ui.feed.BaseWithListFragment;
import app.ui.binding.FragmentProgramPageListBinding;
import app.util.ViewUtils;

public final class PinnedPostListFragment extends BaseWithListFragment implements EntityListCallback {

    public FragmentProgramPageListBinding viewBinding;

    /**
     * Supplied by the creator and fixed for the fragment's life; newInstance does not store it in
     * the arguments, so a re-created fragment falls back to the default constructor's adapter.
     */
    public final CardListAdapter cardListAdapter;

    public PinnedPostListFragment(CardListAdapter cardListAdapter) {
        this.cardListAdapter = cardListAdapter;
    }

    /**
     * Used when the system re-creates the fragment: the adapter is built as the programme page
     * builds it.
     */
    public PinnedPostListFragment() {
        this(new CardListAdapter(new DiffCallback(), false));
    }

    public static final PinnedPostListFragment newInstance(String apiUrl, CardListAdapter adapter, Entity entity) {
        PinnedPostListFragment fragment = new PinnedPostListFragment(adapter);
        Bundle args = new Bundle();
        // The entity goes in as a Serializable, so a re-created fragment still finds the pinned
        // post.
        args.putSerializable("pinnedPost", entity);
        args.putString("ApiUrl", apiUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentProgramPageListBinding.inflate(getLayoutInflater(), container, false);
        ViewUtils.logScreenView(SuproneApplication.getFirebaseAnalytics(), PinnedPostListFragment.class.getSimpleName());

        //list
        if (getContext() != null) {
            // Layout setup is skipped when there is no context, and the list then never shows
            // entities.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.listRecyclerView.setItemViewCacheSize(10);
            viewBinding.listRecyclerView.addOnScrollListener(scrollListener);
            viewBinding.listRecyclerView.setLayoutManager(layoutManager);
            viewBinding.listRecyclerView.setAdapter(cardListAdapter);
        }

        // Unlike CardListFragment, no swipe refresh layout is passed to the base class here.
        setCampaignListListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable pinnedPost = arguments.getSerializable("pinnedPost");
            if (pinnedPost != null) {
                // Set before the first fetch starts. When the argument is absent, entity keeps
                // whatever value it already held.
                entity = (Entity) pinnedPost;
            }
            String url = arguments.getString("ApiUrl");
            if (url != null) {
                // A null "ApiUrl" means no dialog, no fetch and an unchanged refreshKey.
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
        // Every further page shows the loading dialog again before requesting nextApiUrl.
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getTag());
        getCampaignListApiViewModel().getCampaign(nextApiUrl);
    }

    @Override
    public void refreshCampaigns(String refreshUrl) {
        // As in CardListFragment: the stored entities are cleared and pushed to the adapter before
        // the new fetch starts.
        if (refreshUrl != null) {
            getCampaignListViewModel().entities.clear();
            cardListAdapter.updateList(getCampaignListViewModel().getEntities());
            getCampaignListApiViewModel().getCampaign(refreshUrl);
        }
    }

    @Override
    public void onEntitiesLoaded(List<Entity> campaignList) {
        cardListAdapter.updateList(campaignList);
        // The loaded list's size, 0 when empty, together with the no_post text, drives the empty
        // label.
        ViewUtils.setEmptyLabel(viewBinding.noResultLabel, campaignList.size(), getString(R.string.no_post));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
