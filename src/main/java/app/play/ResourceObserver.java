/*
 * Receives one page of campaign entities per emission for a PlayListFragment. It updates the
 * fragment's paging state, adds the page to the view model's entity list while dropping repeated
 * ids, and sends the merged list to the adapter's differ. It also toggles the empty-result label
 * by the merged size. After every status, the loading dialog is dismissed and the pull-to-refresh
 * spinner is stopped, so a refresh never stays spinning.
 */
package app.play;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.Status;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.audio.ui.adapter.PlayListAdapter;
import app.audio.ui.viewmodel.PlayListLocalViewModel;
import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * SUCCESS carries a CampaignList page, and FAILED is handed with the root view to
 * ViewUtils.showErrorSnackBar. Every status, including others, ends with the shared cleanup at the bottom.
 */
public final class ResourceObserver implements Observer<Resource<CampaignList>> {
    public final PlayListFragment playListFragment;

    @Override
    public void onChanged(Resource<CampaignList> resource) {
        // A SUCCESS whose data is null skips straight to the shared cleanup.
        Status status = resource.getStatus();
        if (status == Status.SUCCESS) {
            CampaignList data = resource.getData();
            if (data != null) {
                // The next-page marker and the has-more flag are stored on the fragment, where the
                // fragment reads them when deciding to load another page.
                this.playListFragment.nextPage = data.getNext();
                this.playListFragment.hasMoreData = data.getHasNext();
                List<Entity> list = data.getList();
                if (list != null) {
                    PlayListLocalViewModel viewModel = PlayListFragment.getViewModel(this.playListFragment);
                    // The new page is appended before de-duplication, so older entries keep their
                    // place ahead of repeats.
                    viewModel.entities.addAll(list);
                    Iterable entities = viewModel.entities;
                    // keep only the first entity for each id
                    HashSet seenIds = new HashSet();
                    ArrayList distinct = new ArrayList();
                    for (Object item : entities) {
                        // A HashSet add returns false for an id already seen, so the first copy
                        // wins. For example, a stored list [A(1), B(2)] plus a page [B'(2), C(3)]
                        // becomes [A, B, C], and B' is dropped.
                        if (seenIds.add(((Entity) item).getId())) {
                            distinct.add(item);
                        }
                    }
                    // The list field is replaced with a new mutable list rather than edited in
                    // place.
                    viewModel.entities = CollectionsKt.toMutableList((java.util.Collection<Entity>) distinct);
                }
                // This also runs when the page had no list, and then the unchanged merged list is
                // submitted again.
                PlayListAdapter playListAdapter = PlayListFragment.getPlayListAdapter(this.playListFragment);
                List<Entity> entityList = PlayListFragment.getViewModel(this.playListFragment).getEntityList();
                // The adapter and the empty label both read getEntityList after the merge, not
                // the page just received.
                playListAdapter.differ.submitList(entityList);
                TextView textView = PlayListFragment.getViewBinding(this.playListFragment).noResultLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.noResultLabel");
                int size = PlayListFragment.getViewModel(this.playListFragment).getEntityList().size();
                String emptyText = this.playListFragment.getString(R.string.no_play_record);
                Intrinsics.checkNotNullExpressionValue(emptyText, "getString(\n             …                        )");
                // A merged size of 0 shows the no-play-record text. Any other size is passed on to
                // setEmptyLabel as well.
                ViewUtils.setEmptyLabel(textView, size, emptyText);
            }
        } else if (status == Status.FAILED) {
            ConstraintLayout constraintLayout = PlayListFragment.getViewBinding(this.playListFragment).rootView;
            ViewUtils.showErrorSnackBar(constraintLayout, "viewBinding.root", resource, constraintLayout);
        }
        // Cleanup runs for every status, including ones other than SUCCESS and FAILED.
        this.playListFragment.loadingDialog.dismissSafely();
        SwipeRefreshLayout swipeRefreshLayout = PlayListFragment.getViewBinding(this.playListFragment).refreshSwipe;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "viewBinding.refreshSwipe");
        // Stops the pull-to-refresh spinner, whether or not this load was started by a swipe.
        swipeRefreshLayout.setRefreshing(false);
    }

    public ResourceObserver(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }
}
