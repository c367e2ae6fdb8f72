package app.audio.strategy;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import app.audio.actions.AudioViewModel;
import app.ui.binding.ProgressItemBinding;
import app.util.ViewUtils;

/**
 * Strategy for managing the download status of audio items that are currently being downloaded.
 *
 * This class implements the {@link AudioStatusStrategy} interface and defines how to handle the UI and actions
 * for audio items that are in the process of being downloaded.
 */
public final class DownloadingStatus implements AudioStatusStrategy {

    /**
     * Triggers the loading process for the audio item.
     *
     * @param viewBinding The view binding for the progress item, currently unused.
     * @param apiViewModel The AudioViewModel instance, currently unused.
     * @param data The entity containing audio data.
     */
    @Override
    public void triggerLoad(ProgressItemBinding viewBinding, AudioViewModel apiViewModel, Entity data) {
        // No action needed for downloading audio items when loading.
    }

    /**
     * Binds the current download state to the view.
     *
     * @param viewBinding The view binding for the progress item, used to update UI elements.
     * @return The current DownloadState, which is Paused.
     */
    @Override
    public DownloadState bindStatus(ProgressItemBinding viewBinding) {
        // Shows the progress bar to indicate the download is in progress.
        viewBinding.downloadProgressBar.setVisibility(View.VISIBLE);
        // Sets the download status icon for the Paused state.
        ViewUtils.setDownloadIcon(viewBinding.downloadStatusImg, DownloadState.Paused.INSTANCE);
        // The controller assigns Paused while the entity reports a download in progress. Unlike
        // the other strategies, this one leaves the progress bar visible. triggerLoad does
        // nothing, so calling it again does not start a second download.
        return DownloadState.Paused.INSTANCE;  // Returns the current status as Paused.
    }
}
