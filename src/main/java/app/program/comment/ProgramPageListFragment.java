/*
 * Lists audio entities in a vertical RecyclerView backed by an AudioSliderAdapter, loading them
 * through the base class's campaign view models. onCreateView builds the list, registers this
 * fragment as the list callback and, if the arguments carry an ApiUrl, shows the loading dialog
 * and requests that URL. Loaded entities arrive in onEntitiesLoaded, which submits them to the
 * adapter's differ and updates the empty label, while loadNextPage and refreshCampaigns request
 * further or fresh pages. The isBacker flag is handed to the adapter each time a view is created.
 */
package app.program.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.ui.feed.EntityListCallback;
import app.home.ui.feed.BaseWithListFragment;
import app.comment.adapter.AudioSliderAdapter;
import app.program.diff.EntityDiffCallback;
import app.ui.binding.FragmentProgramPageListBinding;
import app.util.ViewUtils;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

public final class ProgramPageListFragment extends BaseWithListFragment implements EntityListCallback {
    public FragmentProgramPageListBinding viewBinding;
    public AudioSliderAdapter audioAdapter;
    public final boolean isBacker;

    public ProgramPageListFragment(boolean isBacker) {
        this.isBacker = isBacker;
    }

    /**
     * Used when the system re-creates the fragment, with the value the programme page passes.
     */
    public ProgramPageListFragment() {
        this(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentProgramPageListBinding.inflate(getLayoutInflater(), container, false);
        ViewUtils.logScreenView(SuproneApplication.getFirebaseAnalytics(), ProgramPageListFragment.class.getSimpleName());
        audioAdapter = new AudioSliderAdapter(new EntityDiffCallback(), false, isBacker);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        viewBinding.listRecyclerView.setHasFixedSize(true);
        viewBinding.listRecyclerView.addOnScrollListener(scrollListener);
        viewBinding.listRecyclerView.setLayoutManager(layoutManager);
        viewBinding.listRecyclerView.setAdapter(audioAdapter);

        // This fragment is registered as the entity list callback before the first fetch below is
        // started.
        setCampaignListListener(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String apiUrl = arguments.getString("ApiUrl");
            // Without an ApiUrl argument nothing is fetched, and the list stays empty until
            // loadNextPage or refreshCampaigns asks for a page.
            if (apiUrl != null) {
                // The request URL is also kept as refreshKey.
                refreshKey = apiUrl;
                loadingDialog.show(getChildFragmentManager(), loadingDialog.getTag());
                getCampaignListApiViewModel().getCampaign(apiUrl);
            }
        }

        return viewBinding.getRoot();
    }

    @Override
    public void loadCampaigns() {
    }

    @Override
    public void onEntitiesLoaded(List<Entity> list) {
        if (audioAdapter != null) {
            audioAdapter.differ.submitList(list);
        }
        // The empty label gets the size of the new list, e.g. 0 for an empty result, together with
        // the no_audio text, and is updated even when the adapter is null.
        ViewUtils.setEmptyLabel(viewBinding.noResultLabel, list.size(), getString(R.string.no_audio));
    }

    @Override
    public void loadNextPage(String nextApiUrl) {
        // Unlike refreshCampaigns, this path shows the loading dialog before requesting
        // nextApiUrl.
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getTag());
        getCampaignListApiViewModel().getCampaign(nextApiUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshCampaigns(String refreshUrl) {
        // As in CardListFragment: the stored entities are cleared and pushed to the adapter before
        // the new fetch starts.
        if (refreshUrl != null) {
            // A null refreshUrl skips all three steps, so the current list stays on screen; this
            // path shows no loading dialog.
            getCampaignListViewModel().entities.clear();
            audioAdapter.differ.submitList(getCampaignListViewModel().getEntities());
            getCampaignListApiViewModel().getCampaign(refreshUrl);
        }
    }
}
