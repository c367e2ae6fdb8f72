package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailBinding {

    public final ConstraintLayout rootView;
    public final ImageView image;

    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final Button actionButton;

    public final ImageView thumbnail;
    public final RecyclerView menuRecyclerView;

    public final TextView label1;

    public final TextView label2;

    /**
     * Views map by position. The first ImageView is image and the second is thumbnail. The first
     * two TextViews are title and subtitle, and the last two are label1 and label2.
     */
    public DetailBinding(ConstraintLayout constraintLayout, ImageView imageView,
                         CardView cardView, TextView textView, TextView textView2,
                         Button button, View view, View view2, Guideline guideline,
                         ImageView imageView2, RecyclerView recyclerView, TextView textView3,
                         TextView textView4) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.titleLabel = textView;
        this.subtitleLabel = textView2;
        this.actionButton = button;

        this.thumbnail = imageView2;
        this.menuRecyclerView = recyclerView;
        this.label1 = textView3;
        this.label2 = textView4;
    }

}
