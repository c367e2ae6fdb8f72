/*
 * Holds the views of one reply item, with its LinearLayout root exposed as a public field instead
 * of through a getRoot method. It is built only from views passed to the constructor, which stores
 * each argument unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of item_reply, looked up by ReplyView.
 */
public final class ItemReplyBinding {

    public final LinearLayout root;
    public final CardView cardView8;
    public final LinearLayout childReplyLinearLayout;
    public final View divider;
    public final TextView replyAuthorNameLabel;
    public final TextView replyContentLabel;
    public final TextView replyCountLabel;
    /**
     * Set from the constructor's replyEditImg argument, so callers reach that image as
     * replyButton.
     */
    public final ImageView replyButton;
    public final ImageView replyIcon;
    public final TextView seeMoreReplyLabel;

    /**
     * Parameters must be passed in exactly this order: three are TextViews and two are ImageViews,
     * so swapped arguments still compile but bind the wrong views.
     */
    public ItemReplyBinding(LinearLayout root, CardView cardView8, LinearLayout childReplyLinearLayout, View divider,
                            TextView replyAuthorNameLabel, TextView replyContentLabel, TextView replyCountLabel,
                            ImageView replyEditImg, ImageView replyIcon, TextView seeMoreReplyLabel) {
        this.root = root;
        this.cardView8 = cardView8;
        this.childReplyLinearLayout = childReplyLinearLayout;
        this.divider = divider;
        this.replyAuthorNameLabel = replyAuthorNameLabel;
        this.replyContentLabel = replyContentLabel;
        this.replyCountLabel = replyCountLabel;
        this.replyButton = replyEditImg;
        this.replyIcon = replyIcon;
        this.seeMoreReplyLabel = seeMoreReplyLabel;
    }
}
