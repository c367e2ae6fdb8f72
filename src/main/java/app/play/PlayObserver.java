/*
 * Applies a delete result to the playlist screen held by the fragment. On success it removes every
 * entity with the returned id from the view model's entities, then feeds getEntityList() to the
 * adapter's differ and to the empty label. On failure it hands the resource to the error snackbar
 * helper. The fragment supplies the view model, adapter, view binding and loading dialog, so it
 * must still have its views when a result arrives.
 */
package app.play;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.Status;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.Iterator;

import app.audio.ui.PlayType;
import app.audio.ui.viewmodel.PlayListLocalViewModel;
import app.util.ViewUtils;

/**
 * Result of deleting one entry from the playlist or the play history. On success the entity leaves
 * the list; on failure the error is shown on the root. The loading dialog is closed either way.
 */
public final class PlayObserver implements Observer<Resource<Entity>> {
    public final PlayType playType;
    public final PlayListFragment playListFragment;

    public PlayObserver(PlayType playType, PlayListFragment playListFragment) {
        this.playType = playType;
        this.playListFragment = playListFragment;
    }

    @Override
    public void onChanged(Resource<Entity> resource) {
        // A SUCCESS with null data takes neither branch, so nothing is removed and only the dialog
        // is dismissed.
        if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
            PlayListLocalViewModel viewModel = this.playListFragment.getViewModel();
            String id = resource.getData().getId();
            // Removal goes through the iterator so the list can shrink while it is walked. The
            // loop does not stop at the first match, so duplicate ids all go.
            for (Iterator<Entity> it = viewModel.entities.iterator(); it.hasNext(); ) {
                if (it.next().getId().equals(id)) {
                    it.remove();
                }
            }
            // getEntityList() is read after the removal loop, so the differ compares against the
            // shortened list.
            this.playListFragment.getPlayListAdapter().differ.submitList(viewModel.getEntityList());
            ViewUtils.setEmptyLabel(this.playListFragment.getViewBinding().noResultLabel, viewModel.getEntityList().size(),
                    this.playListFragment.getString(R.string.no_play_record));
        } else if (resource.getStatus() == Status.FAILED) {
            ConstraintLayout root = this.playListFragment.getViewBinding().rootView;
            ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
        }
        this.playListFragment.loadingDialog.dismissSafely();
    }
}
