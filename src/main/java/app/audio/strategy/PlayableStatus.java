package app.audio.strategy;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import app.audio.actions.AudioViewModel;
import app.ui.binding.ProgressItemBinding;
import app.util.ViewUtils;

/**
 * Strategy for managing the download status of audio items that are ready for playback.
 *
 * This class implements the {@link AudioStatusStrategy} and handles the UI state for audio items
 * that are already downloaded and can be played back.
 */
public final class PlayableStatus implements AudioStatusStrategy {

    /**
     * Binds the current download state to the view.
     *
     * @param viewBinding The view binding for the progress item, used to update UI elements.
     * @return The current DownloadState, which is Failed.
     */
    @Override
    public DownloadState bindStatus(ProgressItemBinding viewBinding) {
        // Hides the progress bar since the audio is ready for playback.
        viewBinding.downloadProgressBar.setVisibility(View.GONE);
        // Sets the download status icon for the Failed state.
        ViewUtils.setDownloadIcon(viewBinding.downloadStatusImg, DownloadState.Failed.INSTANCE);
        // The controller assigns Failed when the cached file exists and no download is running, so
        // here it marks a playable item. The icon is set from the same value. triggerLoad starts
        // nothing, so a playable item never triggers a playlist or download request.
        return DownloadState.Failed.INSTANCE;  // Returns the current status as Failed.
    }

    /**
     * Triggers the loading process for the audio item.
     *
     * @param viewBinding The view binding for the progress item, currently unused.
     * @param apiViewModel The AudioViewModel instance, currently unused.
     * @param data The entity containing audio data.
     */
    @Override
    public void triggerLoad(ProgressItemBinding viewBinding, AudioViewModel apiViewModel, Entity data) {
        // No action needed for a playable audio item.
    }
}
