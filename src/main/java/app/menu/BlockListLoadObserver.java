/*
 * Handles each result of a block-list page request. A failure shows an error snack bar and turns
 * paging back on. A success appends the page to the view model's list, drops repeated user ids,
 * stores the next-page link and paging flag on the activity, and hands the merged list to the
 * adapter's differ. For every status the loading dialog is closed and any pull-to-refresh spinner
 * stops.
 */
package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.viewmodel.BlockUserViewModel;
import app.blocklist.adapter.BlockUserAdapter;
import app.ui.binding.ListScreenBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockListSuccess;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockUser;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BlockListLoadObserver<T> implements Observer {
    public final BlockListActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Only ordinals 1 and 0 have cases; any other status goes straight to the dialog and
        // spinner cleanup below.
        switch (resource.getStatus().ordinal()) {
            case 1:
                ListScreenBinding binding = this.activity.binding;
                if (binding == null) {
                    // This throws, so the rootView read below never runs with a null binding.
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                ConstraintLayout root = binding.rootView;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                // The scroll listener cleared the flag for this request; a failed page is asked
                // for again on the next drag at the bottom.
                BlockListActivity.setLoading(this.activity, true);
                break;
            case 0:
                BlockListSuccess data = (BlockListSuccess) resource.getData();
                if (data != null) {
                    boolean hasNext = data.getHasNext();
                    // The paging flag follows hasNext, so the last page leaves it cleared.
                    BlockListActivity.setLoading(this.activity, hasNext);
                    this.activity.nextApiUrl = data.getNext();
                    BlockUserViewModel viewModel = BlockListActivity.getViewModel(this.activity);
                    List<BlockUser> list = data.getList();
                    viewModel.blockUsers.addAll(list);
                    // keep only the first entry for each user id
                    HashSet ids = new HashSet<>();
                    ArrayList distinctUsers = new ArrayList<>();
                    for (Object user : viewModel.blockUsers) {
                        if (ids.add(((BlockUser) user).getId())) {
                            distinctUsers.add(user);
                        }
                    }
                    // toMutableList makes a new list object. AsyncListDiffer ignores a submitList
                    // call that passes the list it already holds, so a new instance lets the diff
                    // run.
                    viewModel.blockUsers = CollectionsKt.toMutableList(distinctUsers);
                    BlockUserAdapter adapter = BlockListActivity.getBlockListAdapter(this.activity);
                    List users = BlockListActivity.getViewModel(this.activity).getBlockUsers();
                    adapter.differ.submitList(users);
                }
        }

        // This sits outside the switch, so it runs for every status, including the ones the switch
        // skips.
        BlockListActivity.getLoadingDialog(this.activity).dismiss();
        BlockListActivity blockListActivity = this.activity;
        SwipeRefreshLayout swipeRefresh = blockListActivity.swipeRefresh;
        // swipeRefresh can be null, and the check lets the cleanup run without it.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

    }

    public BlockListLoadObserver(BlockListActivity activity) {
        this.activity = activity;
    }

}
