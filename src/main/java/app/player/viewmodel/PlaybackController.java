package app.player.viewmodel;

import android.os.Handler;

import app.base.UserInfoViewModel;
import app.player.PlaybackSpeed;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlaybackController extends UserInfoViewModel {
    public SimpleExoPlayer audioPlayer;

    public int shownSecond;

    public Handler progressHandler;

    public Runnable progressRunnable;

    // Returns the speed step that follows the given playback speed.
    public final PlaybackSpeed nextSpeed(float speed) {
        // The default is 1.0, so 0.75 and any speed not listed below, such as 0.3, map to it.
        PlaybackSpeed next = PlaybackSpeed.TIMES_SPEED_1_0;
        // Exact float equality works here because every literal compared is exactly representable
        // in binary.
        if (speed == 0.25F) {
            next = PlaybackSpeed.TIMES_SPEED_0_50;
        } else if (speed == 0.5F) {
            next = PlaybackSpeed.TIMES_SPEED_0_75;
        } else if (speed == 0.75F) {
            // stays at TIMES_SPEED_1_0
        } else if (speed == 1.0F) {
            next = PlaybackSpeed.TIMES_SPEED_1_25;
        } else if (speed == 1.25F) {
            next = PlaybackSpeed.TIMES_SPEED_1_50;
        } else if (speed == 1.5F) {
            next = PlaybackSpeed.TIMES_SPEED_1_75;
        } else if (speed == 1.75F) {
            next = PlaybackSpeed.TIMES_SPEED_2_0;
        } else if (speed == 2.0F) {
            // 2.0 wraps around to the slowest step, 0.25.
            next = PlaybackSpeed.TIMES_SPEED_0_25;
        }

        return next;
    }

    // Seeks by the given offset, clamped to the start and the duration.
    public final void seekBy(long offset) {
        SimpleExoPlayer player = this.audioPlayer;
        if (player != null) {
            // Example with the position at 3000 and the duration at 10000: offset of -5000 seeks to 0,
            // 9000 to 10000, 2000 to 5000.
            if (player.getCurrentPosition() + offset < 0L) {
                player.seekTo(0L);
            } else if (player.getCurrentPosition() + offset > player.getDuration()) {
                player.seekTo(player.getDuration());
            } else {
                player.seekTo(player.getCurrentPosition() + offset);
            }
        }

    }

}
