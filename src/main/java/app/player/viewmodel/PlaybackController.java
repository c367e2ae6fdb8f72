package app.player.viewmodel;

import android.os.Handler;

import app.base.sleep.UserInfoViewModel;
import app.player.PlaybackSpeed;

import u.e.a.b.w0;

public final class PlaybackController extends UserInfoViewModel {
    public w0 player;

    public int seekStep;

    public Handler handler;

    public Runnable progressRunnable;

    // Returns the speed step that follows the given playback speed.
    public final PlaybackSpeed toSpeedEnum(float speed) {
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
    public final void seekBy(long d) {
        w0 player = this.player;
        if (player != null) {
            // Example with I() at 3000 and z() at 10000: d of -5000 gives K(0), 9000 gives
            // K(10000), 2000 gives K(5000).
            if (player.I() + d < 0L) {
                player.K(0L);
            } else if (player.I() + d > player.z()) {
                player.K(player.z());
            } else {
                player.K(player.I() + d);
            }
        }

    }

}
