package app.audio;

import android.content.Context;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView.DownloadState;

import java.io.File;

import app.audio.strategy.AudioStatusStrategy;
import app.audio.strategy.DownloadableStatus;
import app.audio.strategy.DownloadingStatus;
import app.audio.strategy.LockedStatus;
import app.audio.strategy.NotAddedStatus;
import app.audio.strategy.PlayableStatus;
import app.ui.binding.ProgressItemBinding;

import kotlin.NoWhenBranchMatchedException;

/**
 * Class responsible for managing and updating the download status strategy
 * for an audio item.
 *
 * This class uses a strategy pattern to handle different states of the audio download process.
 */
public final class AudioStatusController {
    public final Context context;
    public AudioStatusStrategy strategy;

    /**
     * context is used only to find the cache directory for the downloaded-file check.
     */
    public AudioStatusController(Context context) {
        this.context = context;
        this.strategy = new LockedStatus(); // Initial status strategy set to LockedStatus
    }

    /**
     * Updates the audio status based on the provided data.
     *
     * @param viewBinding The view binding for the progress item.
     * @param data The entity containing the audio data.
     * @return The current state of the download.
     */
    public final DownloadState updateStatus(ProgressItemBinding viewBinding, Entity data) {
        // Check if the user has access to the audio content.
        if (data.getCanAccess()) {
            // Check if the audio is added to the playlist.
            if (data.getAddedToPlaylist()) {
                // Check if the audio file exists locally and is not currently downloading.
                if (new File(context.getCacheDir(), data.getId() + ".mp3").exists() && !data.isDownLoading()) {
                    // Set the status to Failed (indicating the file is locally available).
                    setStrategy(DownloadState.Failed.INSTANCE);
                } else {
                    // Check if the audio is actively being downloaded.
                    if (data.isDownLoading()) {
                        // Set the status to Paused (indicating download is ongoing).
                        setStrategy(DownloadState.Paused.INSTANCE);
                    } else {
                        // Set the status to Ready (indicating download can be initiated).
                        setStrategy(DownloadState.Ready.INSTANCE);
                    }
                }
            } else {
                // If the audio is not added to the playlist, set status to Loading.
                setStrategy(DownloadState.Loading.INSTANCE);
            }
        } else {
            // If the user does not have access, set status to Idle (indicating no access).
            setStrategy(DownloadState.Idle.INSTANCE);
        }
        // Bind the status to the provided view and return the current status.
        return strategy.bindStatus(viewBinding);
    }

    /**
     * Sets the appropriate status strategy based on the current download state.
     *
     * @param status The current download state to determine the strategy.
     */
    public final void setStrategy(DownloadState status) {
        // Mapping from updateStatus: no access gives Idle, not in the playlist gives Loading,
        // downloading gives Paused, cached file with no download running gives Failed, anything
        // else gives Ready. The cache file is the entity id plus ".mp3", e.g. id 42 looks for
        // "42.mp3". A cached file that is still downloading maps to Paused.
        AudioStatusStrategy newStrategy;
        if (status instanceof DownloadState.Idle) {
            newStrategy = new LockedStatus();         // No access to the audio
        } else if (status instanceof DownloadState.Loading) {
            newStrategy = new NotAddedStatus();       // Audio is not added to the playlist
        } else if (status instanceof DownloadState.Paused) {
            newStrategy = new DownloadingStatus();    // Audio is currently downloading
        } else if (status instanceof DownloadState.Ready) {
            newStrategy = new DownloadableStatus();   // Audio is ready for download
        } else {
            // Any other DownloadState subtype throws instead of keeping the old strategy.
            if (!(status instanceof DownloadState.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            newStrategy = new PlayableStatus();       // Audio file exists locally and is playable
        }
        // Only the strategy is swapped; the view changes when bindStatus is next called.
        strategy = newStrategy;
    }
}
