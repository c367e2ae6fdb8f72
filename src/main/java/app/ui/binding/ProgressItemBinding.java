/*
 * Plain holder for a download row: a LinearLayout root, its ProgressBar and a status ImageView,
 * stored exactly as passed with no lookup or checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class ProgressItemBinding {

    public final LinearLayout root;
    public final ProgressBar downloadProgressBar;

    public final ImageView downloadStatusImg;

    public ProgressItemBinding(LinearLayout linearLayout,
                               ProgressBar progressBar, ImageView imageView) {
        this.root = linearLayout;
        this.downloadProgressBar = progressBar;
        this.downloadStatusImg = imageView;
    }

}
