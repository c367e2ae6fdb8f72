/*
 * Holds the root, button and title label of a promo layout. Of the three TextView arguments only
 * the middle one becomes titleLabel, and the ImageViews and Guideline are dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class PromoBinding {

    public final ConstraintLayout root;
    public final Button button;

    public final TextView titleLabel;

    public PromoBinding(ConstraintLayout constraintLayout,
                        ImageView imageCloseImage, Guideline guideline,
                        Button button, ImageView imageView, TextView textView,
                        TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.button = button;
        this.titleLabel = textView2;


    }

}
