package app.audio.strategy;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import app.audio.actions.AudioViewModel;
import app.audio.actions.PostAudioToPlaylistContinuation;
import app.ui.binding.ProgressItemBinding;
import app.util.ViewUtils;

/**
 * Strategy for managing the download status when the audio item is not added to the playlist.
 *
 * This class implements the {@link AudioStatusStrategy} and provides specific implementations
 * for how to handle the UI and actions related to an audio item that is not yet added to the playlist.
 */
public final class NotAddedStatus implements AudioStatusStrategy {

    /**
     * Triggers the loading process for adding the audio item to the playlist.
     *
     * @param viewBinding The view binding for the progress item, currently unused.
     * @param apiViewModel The AudioViewModel instance used for making the API call.
     * @param data The entity containing audio data, including the audio ID.
     */
    @Override
    public void triggerLoad(ProgressItemBinding viewBinding, AudioViewModel apiViewModel, Entity data) {
        // Launches the request that adds the audio to the playlist.
        String id = data.getId();
        // Starts the add-to-playlist request for this id. The strategy does not replace itself;
        // the controller picks a new one from the entity flags on the next update.
        PostAudioToPlaylistContinuation.launchPostAudioToPlaylist(apiViewModel, id);
    }

    /**
     * Binds the current download state to the view.
     *
     * @param viewBinding The view binding for the progress item, used to update the UI.
     * @return The current DownloadState, which is Loading.
     */
    @Override
    public DownloadState bindStatus(ProgressItemBinding viewBinding) {
        // Hides the progress bar because the audio item is not yet added to the playlist.
        viewBinding.downloadProgressBar.setVisibility(View.GONE);
        // Sets the download status icon to reflect the Loading status.
        ViewUtils.setDownloadIcon(viewBinding.downloadStatusImg, DownloadState.Loading.INSTANCE);
        // Loading here means not yet in the playlist, matching the controller's mapping, rather
        // than a request in flight.
        return DownloadState.Loading.INSTANCE;  // Returns the current status as Loading.
    }
}
