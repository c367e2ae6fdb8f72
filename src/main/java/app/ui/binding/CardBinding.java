package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the root, the first TextView as titleLabel and the image. The second TextView is not
 * stored.
 */
public final class CardBinding {

    public final ConstraintLayout rootView;

    public final TextView titleLabel;
    public final ImageView image;

    public CardBinding(ConstraintLayout constraintLayout,
                       TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.titleLabel = textView;
        this.image = imageView;


    }

}
