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

    public final ImageView backImage;
    public final RecyclerView menuRecyclerView;

    public final TextView privateSettingLabel;

    public final TextView userSettingLabel;

    /**
     * Views map by position. The first ImageView is image and the second is backImage. The first
     * two TextViews are title and subtitle, and the last two are the private and user setting labels.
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

        this.backImage = imageView2;
        this.menuRecyclerView = recyclerView;
        this.privateSettingLabel = textView3;
        this.userSettingLabel = textView4;
    }

}
