package app.audio.strategy;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import app.audio.actions.AudioViewModel;
import app.ui.binding.ProgressItemBinding;
import app.util.ViewUtils;

/**
 * Strategy for managing the download status when the audio content cannot be accessed.
 *
 * This class implements the {@link AudioStatusStrategy} and defines how to handle the UI and actions when
 * the audio item cannot currently be accessed or downloaded.
 */
public final class LockedStatus implements AudioStatusStrategy {

    /**
     * Triggers the loading process for the audio item.
     *
     * @param viewBinding The view binding for the progress item, currently unused.
     * @param apiViewModel The AudioViewModel instance, currently unused.
     * @param data The entity containing audio data.
     */
    @Override
    public void triggerLoad(ProgressItemBinding viewBinding, AudioViewModel apiViewModel, Entity data) {
        // No action needed for locked audio content.
    }

    /**
     * Binds the current download state to the view.
     *
     * @param viewBinding The view binding for the progress item, used to update UI elements.
     * @return The current DownloadState, which is Idle.
     */
    @Override
    public DownloadState bindStatus(ProgressItemBinding viewBinding) {
        // Hides the progress bar since the audio is not actively downloading.
        viewBinding.downloadProgressBar.setVisibility(View.GONE);
        // Sets the download status icon for the Idle state.
        ViewUtils.setDownloadIcon(viewBinding.downloadStatusImg, DownloadState.Idle.INSTANCE);
        // The controller checks access first, so Idle applies to every entity without access,
        // whatever its playlist or download flags. This is also the controller's initial strategy.
        // triggerLoad makes no request for a locked item.
        return DownloadState.Idle.INSTANCE;  // Returns the current status as Idle.
    }
}
