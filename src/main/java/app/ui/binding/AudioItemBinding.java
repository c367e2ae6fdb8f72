/*
 * Holds the views of one audio list row under a ConstraintLayout root. The static bind looks up
 * nine required ids in a fixed order and stops at the first one that is absent. It then either
 * builds the holder or throws a NullPointerException naming that id. The constructor keeps seven
 * of the nine found views, and the CardView and divider are accepted only as arguments and then
 * dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

public final class AudioItemBinding {

    public final ConstraintLayout rootView;

    /**
     * Holds the view bind found under deleteLocalImg, the third constructor argument, and
     * deleteLocalImg below refers to the same object.
     */
    public final ImageView coverImage;
    public final AudioStatusView statusView;
    public final TextView titleLabel;

    public final ImageView icon;
    public final ProgressBar playListItemProgressBar;

    public final TextView publishedLabel;
    /**
     * Holds the view found under remainingTimeLabel, and remainingTimeLabel below is the same
     * TextView.
     */
    public final TextView remainingLabel;
    // The same views under their layout ids
    public final ImageView deleteLocalImg;
    public final TextView remainingTimeLabel;



    /**
     * Arguments follow bind's lookup order with the root first; the CardView and the plain View in
     * the divider position are accepted but not kept.
     */
    public AudioItemBinding(ConstraintLayout constraintLayout, CardView cardView,
                            ImageView imageView, View view, AudioStatusView audioStatusView,
                            TextView textView, ImageView playListItemIcon, ProgressBar progressBar,
                            TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.coverImage = imageView;

        this.statusView = audioStatusView;
        this.titleLabel = textView;
        this.icon = playListItemIcon;
        this.playListItemProgressBar = progressBar;
        this.publishedLabel = textView2;
        this.remainingLabel = textView3;
        this.deleteLocalImg = imageView;
        this.remainingTimeLabel = textView3;

    }

    /**
     * The view passed in must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException.
     */
    public static AudioItemBinding bind(View view) {
        // Id of the first view that was not found, reported in the exception below
        int missingId = R.id.cardView;
        CardView cardView = view.findViewById(R.id.cardView);
        if (cardView != null) {
            // missingId always names the lookup about to run, so when the nesting stops at a null
            // the throw reports that id; a row lacking only playListItemProgressBar fails with
            // that name.
            missingId = R.id.deleteLocalImg;
            ImageView deleteLocalImg = view.findViewById(R.id.deleteLocalImg);
            if (deleteLocalImg != null) {
                missingId = R.id.divider5;
                View divider5 = view.findViewById(R.id.divider5);
                if (divider5 != null) {
                    missingId = R.id.downloadImg;
                    AudioStatusView audioStatusView = view.findViewById(R.id.downloadImg);
                    if (audioStatusView != null) {
                        missingId = R.id.playItemTitleLabel;
                        TextView textView = view.findViewById(R.id.playItemTitleLabel);
                        if (textView != null) {
                            missingId = R.id.playListItemIcon;
                            ImageView playListItemIcon = view.findViewById(R.id.playListItemIcon);
                            if (playListItemIcon != null) {
                                missingId = R.id.playListItemProgressBar;
                                ProgressBar progressBar = view.findViewById(R.id.playListItemProgressBar);
                                if (progressBar != null) {
                                    missingId = R.id.publishedTimeLabel;
                                    TextView publishedTimeLabel = view.findViewById(R.id.publishedTimeLabel);
                                    if (publishedTimeLabel != null) {
                                        missingId = R.id.remainingTimeLabel;
                                        TextView remainingTimeLabel = view.findViewById(R.id.remainingTimeLabel);
                                        if (remainingTimeLabel != null) {
                                            // Reached only when all nine lookups return a view.
                                            return new AudioItemBinding((ConstraintLayout) view, cardView, deleteLocalImg, divider5,
                                                    audioStatusView, textView, playListItemIcon, progressBar, publishedTimeLabel, remainingTimeLabel
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
