package app.audio.strategy;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import app.ui.binding.ProgressItemBinding;
import app.audio.actions.AudioViewModel;

/**
 * Strategy interface for managing the download status of an audio item.
 *
 * This interface defines the methods required for binding the status of an audio item
 * and triggering the appropriate load actions based on the item's current state.
 */
public interface AudioStatusStrategy {
    /**
     * Binds the current download state to the view.
     *
     * @param viewBinding The view binding for the progress item, used to update the UI.
     * @return The current DownloadState representing the status of the audio item.
     */
    DownloadState bindStatus(ProgressItemBinding viewBinding);

    /**
     * Triggers the loading process for the audio item based on its current state.
     *
     * @param viewBinding The view binding for the progress item, used for UI updates.
     * @param apiViewModel The AudioViewModel instance for handling API calls or actions.
     * @param data The entity containing audio data, such as the audio ID or URL.
     */
    void triggerLoad(ProgressItemBinding viewBinding, AudioViewModel apiViewModel, Entity data);
}
