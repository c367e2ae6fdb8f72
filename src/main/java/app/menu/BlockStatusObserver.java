/*
 * Applies the result of a block or unblock request to the block-list screen. A failure shows an
 * error snack bar. A success with a Boolean writes that value into the selected user's block flag
 * and redraws only that row, using the activity's selectedAuid and selectedPosition, which both
 * have to be set for the change to show. The loading dialog is closed for every status.
 */
package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ListScreenBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class BlockStatusObserver<T> implements Observer {
    public final BlockListActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        switch (resource.getStatus().ordinal()) {
            case 1:
                ListScreenBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                ConstraintLayout root = binding.rootView;
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            case 0:
                Boolean data = (Boolean) resource.getData();
                if (data != null) {
                    boolean blocked = data;
                    if (this.activity.selectedAuid != null) {
                        Number selectedPosition = this.activity.selectedPosition;
                        if (selectedPosition != null) {
                            int position = selectedPosition.intValue();
                            // position must be inside the view model's list or get throws.
                            // setBlock changes the item object in place, and notifyItemChanged
                            // rebinds that row, so its button label and background follow the new
                            // flag without a new submitList.
                            BlockListActivity.getViewModel(this.activity).getBlockUsers().get(position).setBlock(blocked);
                            BlockListActivity.getBlockListAdapter(this.activity).notifyItemChanged(position);
                        }
                    }
                }
        }

        BlockListActivity.getLoadingDialog(this.activity).dismiss();
    }

    public BlockStatusObserver(BlockListActivity activity) {
        this.activity = activity;
    }

}
