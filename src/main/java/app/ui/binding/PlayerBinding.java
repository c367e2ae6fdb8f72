/*
 * Inflates the video player layout with no parent and exposes its root and player view.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.widget.SuprOnePlayerView;

/**
 * Holder of activity_video_player's ConstraintLayout root and its SuprOnePlayerView.
 */
public final class PlayerBinding {

    public final ConstraintLayout root;
    public final SuprOnePlayerView videoPlayerView;

    public PlayerBinding(ConstraintLayout constraintLayout, SuprOnePlayerView suprOnePlayerView) {
        this.root = constraintLayout;
        this.videoPlayerView = suprOnePlayerView;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached for the caller.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_video_player, null, false);
        // No missing-view check is made here, so an absent videoPlayerView id leaves that field
        // null instead of throwing.
        return new PlayerBinding(root, (SuprOnePlayerView) root.findViewById(R.id.videoPlayerView));
    }

}
