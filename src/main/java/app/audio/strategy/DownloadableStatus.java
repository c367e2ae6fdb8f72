package app.audio.strategy;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Audio;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import app.audio.actions.AudioViewModel;
import app.audio.actions.DownloadAudioContinuation;
import app.ui.binding.ProgressItemBinding;
import app.util.ViewUtils;

/**
 * Strategy for managing the download status of audio items that are ready to be downloaded.
 *
 * This class implements the {@link AudioStatusStrategy} and defines the behavior for handling
 * the initiation of downloads and updating the UI to reflect that the audio is ready for download.
 */
public final class DownloadableStatus implements AudioStatusStrategy {

    /**
     * Triggers the loading process by initiating the audio download.
     *
     * @param viewBinding The view binding for the progress item, used to update UI elements.
     * @param apiViewModel The AudioViewModel instance used for making the download request.
     * @param data The entity containing audio data, including the audio URL.
     */
    @Override
    public void triggerLoad(ProgressItemBinding viewBinding, AudioViewModel apiViewModel, Entity data) {
        // Retrieve the audio object from the provided data.
        Audio audio = data.getAudio();
        // A missing audio or URL starts no download and leaves the progress bar hidden.
        if (audio != null) {
            // If the audio URL is not null, initiate the download.
            String url = audio.getUrl();
            if (url != null) {
                // Show the progress bar to indicate download is in progress.
                viewBinding.downloadProgressBar.setVisibility(View.VISIBLE);
                // The request is made by audio URL, while the controller later looks for the
                // cached file by entity id.
                DownloadAudioContinuation.launchDownloadAudio(apiViewModel, url);
            }
        }
    }

    /**
     * Binds the current download state to the view.
     *
     * @param viewBinding The view binding for the progress item, used to update UI elements.
     * @return The current DownloadState, which is Ready.
     */
    @Override
    public DownloadState bindStatus(ProgressItemBinding viewBinding) {
        // Hides the progress bar since the audio is ready to be downloaded.
        viewBinding.downloadProgressBar.setVisibility(View.GONE);
        // Sets the download status icon to indicate readiness for download.
        ViewUtils.setDownloadIcon(viewBinding.downloadStatusImg, DownloadState.Ready.INSTANCE);
        // Ready means the item is accessible and in the playlist, with no cached file and no
        // download running.
        return DownloadState.Ready.INSTANCE;  // Returns the current status as Ready.
    }
}
