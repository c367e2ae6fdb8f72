package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Plain holder of a progress bar and icon under a LinearLayout root, with no lookup.
 */
public final class ProgressItemBinding {

    public final LinearLayout rootView;
    public final ProgressBar progressBar;

    public final ImageView icon;

    public ProgressItemBinding(LinearLayout linearLayout,
                               ProgressBar progressBar, ImageView imageView) {
        this.rootView = linearLayout;
        this.progressBar = progressBar;
        this.icon = imageView;
    }

}
