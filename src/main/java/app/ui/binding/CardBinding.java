/*
 * Binds the private-settings screen. inflate builds the layout without a parent and checks three
 * ids in order before it constructs the holder around a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;

public final class CardBinding {

    public final ConstraintLayout rootView;

    public final TextView titleLabel;
    public final ImageView image;

    /**
     * The last TextView, found under privateTitleLabel, is passed in but not kept.
     */
    public CardBinding(ConstraintLayout constraintLayout,
                       TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = constraintLayout;
        // titleLabel holds the view found under blockListLabel, the first lookup in inflate, and
        // image holds privateBackImg.
        this.titleLabel = textView;
        this.image = imageView;


    }

    // Inflates activity_private_setting; throws with the resource name of the first missing view.
    public static CardBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, and
        // attaching it is left to the caller.
        View root = layoutInflater.inflate(R.layout.activity_private_setting, null, false);
        int missingId = R.id.blockListLabel;
        TextView blockListLabel = root.findViewById(R.id.blockListLabel);
        if (blockListLabel != null) {
            missingId = R.id.privateBackImg;
            ImageView privateBackImg = root.findViewById(R.id.privateBackImg);
            if (privateBackImg != null) {
                missingId = R.id.privateTitleLabel;
                TextView privateTitleLabel = root.findViewById(R.id.privateTitleLabel);
                if (privateTitleLabel != null) {
                    // The inflated root must be a ConstraintLayout for this cast to succeed.
                    return new CardBinding((ConstraintLayout) root, blockListLabel, privateBackImg, privateTitleLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
