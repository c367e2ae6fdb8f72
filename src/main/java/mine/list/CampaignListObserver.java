/*
 * Handles each campaign-list fetch result for MineListFragment and writes straight into that
 * fragment's fields. On an error status it shows a snackbar on the list's root view. On a success
 * with data it stores the paging fields, appends the page to the shared entity list, removes
 * duplicate ids and pushes a copy to the adapter. Every call, whatever the status, ends by
 * dismissing the loading dialog and stopping the pull-to-refresh spinner.
 */
package mine.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.binding.FragmentListBinding;
import app.home.adapter.CardListAdapter;
import app.home.model.EntityListState;
import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignListObserver<T> implements Observer {

    public final MineListFragment fragment;

    public CampaignListObserver(MineListFragment list) {
        fragment = list;
    }

    @Override
    public void onChanged(Object it) {
        Resource resource = (Resource) it;
        // ordinal 0 carries the page data, ordinal 1 is an error
        int status = resource.getStatus().ordinal();
        // Ordinals above 1 change nothing here and fall through to the cleanup at the end.
        if (status != 0) {
            if (status == 1) {
                FragmentListBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ConstraintLayout root = binding.root;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
            }
        } else {
            CampaignList campaignList = (CampaignList) resource.getData();
            if (campaignList != null) {

                // Overwritten by every page, so they describe only the latest response.
                fragment.nextPage = campaignList.getNext();
                fragment.hasMoreData = campaignList.getHasNext();

                EntityListState mineViewModel = fragment.mineViewModel;
                if (mineViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mineViewModel");
                    throw null;
                }
                List<Entity> list = campaignList.getList();
                Intrinsics.checkNotNullParameter(list, "list");
                mineViewModel.entities.addAll(list);
                //distinct
                HashSet<Object> ids = new HashSet<>();
                ArrayList<Entity> distinct = new ArrayList<>();
                for (Entity entity : mineViewModel.entities) {
                    // HashSet.add returns false for an id already seen, so the first occurrence
                    // wins and order is kept; ids 1 and 2 followed by a page with 2 and 3 give 1,
                    // 2, 3.
                    if (ids.add(entity.getId())) {
                        distinct.add(entity);
                    }
                }
                // Replaces the list object held by the state, not just its contents.
                mineViewModel.entities = CollectionsKt.toMutableList(distinct);

                CardListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    EntityListState state = fragment.mineViewModel;
                    if (state == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mineViewModel");
                        throw null;
                    }
                    // The adapter receives a copy, so later appends to entities do not change the
                    // list it already holds.
                    adapter.updateList(CollectionsKt.toList(state.entities));
                }
            }
        }

        // Runs for every status, so the dialog shown before a fetch is closed once its result
        // arrives.
        fragment.loadingDialog.dismiss();
        FragmentListBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        SwipeRefreshLayout refreshSwipe = binding.refreshSwipe;
        Intrinsics.checkNotNullExpressionValue(refreshSwipe, "viewBinding.refreshSwipe");
        refreshSwipe.setRefreshing(false);
    }
}
