package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.widget.SuprOnePlayerView;

/**
 * Plain holder of a ConstraintLayout root and its SuprOnePlayerView, with no lookup.
 */
public final class PlayerBinding {

    public final ConstraintLayout rootView;
    public final SuprOnePlayerView playerView;

    public PlayerBinding(ConstraintLayout constraintLayout, SuprOnePlayerView suprOnePlayerView) {
        this.rootView = constraintLayout;
        this.playerView = suprOnePlayerView;
    }


}
