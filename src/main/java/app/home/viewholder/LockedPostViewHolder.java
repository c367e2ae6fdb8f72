/*
 * Post card holder for entries shown in locked form. The constructor finds eighteen required child
 * views, including a buy button, a lock image and a preview area. It packs them with the root
 * LinearLayout into a ButtonRowBinding and throws if any is absent. bind runs the base card
 * binding and loads the entry's image into the binding's image view. It then attaches a
 * LockedPostClickListener for the entry to the binding's button, so a press hands the entry to
 * ViewUtils.onLockedPostClick.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

import app.ui.binding.ButtonRowBinding;

import app.util.ViewUtils;

public final class LockedPostViewHolder extends PostCardViewHolder {
    /**
     * Assigned once by the constructor and read by every bind; holds the views found there.
     */
    public final ButtonRowBinding viewBinding;

    @Override
    public void bind(Entity item) {
        // Base card binding first, then the parts that only this card type has.
        super.bind(item);
        ImageView imageView = this.viewBinding.image;
        // Passes the entry's image and the fixed number 2131231003 through to ViewUtils.loadImage,
        // the same number the audio holder uses.
        ViewUtils.loadImage(imageView, item.getImage(), 2131231003);
        // A new listener on each bind replaces the one from the previous entry, so a press always
        // reports the entry bound last; unlike the audio holder, there is no access check here.
        this.viewBinding.button.setOnClickListener(new LockedPostClickListener(item));
    }

    public LockedPostViewHolder(View itemView) {
        super(itemView);
        // Look up every view of the card; the first missing one is reported below.
        int id;
        lookup: {
            id = R.id.bookMarkView;
            BookMarkView bookMarkView = (BookMarkView) itemView.findViewById(id);
            if (bookMarkView == null) break lookup;
            id = R.id.divider16;
            View divider16 = itemView.findViewById(id);
            if (divider16 == null) break lookup;
            id = R.id.likeView;
            LikeView likeView = (LikeView) itemView.findViewById(id);
            if (likeView == null) break lookup;
            id = R.id.lockLinearLayout;
            LinearLayout lockLinearLayout = (LinearLayout) itemView.findViewById(id);
            if (lockLinearLayout == null) break lookup;
            id = R.id.pinnedPostBookMarkImg;
            ImageView pinnedPostBookMarkImg = (ImageView) itemView.findViewById(id);
            if (pinnedPostBookMarkImg == null) break lookup;
            id = R.id.postCardBuyBtn;
            Button postCardBuyBtn = (Button) itemView.findViewById(id);
            if (postCardBuyBtn == null) break lookup;
            id = R.id.postCardChannelIcon;
            ImageView postCardChannelIcon = (ImageView) itemView.findViewById(id);
            if (postCardChannelIcon == null) break lookup;
            id = R.id.postCardChannelNameLabel;
            TextView postCardChannelNameLabel = (TextView) itemView.findViewById(id);
            if (postCardChannelNameLabel == null) break lookup;
            id = R.id.postCardFileListView;
            CustomFileListView postCardFileListView = (CustomFileListView) itemView.findViewById(id);
            if (postCardFileListView == null) break lookup;
            id = R.id.postCardLockImg;
            ImageView postCardLockImg = (ImageView) itemView.findViewById(id);
            if (postCardLockImg == null) break lookup;
            id = R.id.postCardMoreImg;
            ImageView postCardMoreImg = (ImageView) itemView.findViewById(id);
            if (postCardMoreImg == null) break lookup;
            id = R.id.postCardPublishedTimeLabel;
            TextView postCardPublishedTimeLabel = (TextView) itemView.findViewById(id);
            if (postCardPublishedTimeLabel == null) break lookup;
            id = R.id.postCardReplyLabel;
            TextView postCardReplyLabel = (TextView) itemView.findViewById(id);
            if (postCardReplyLabel == null) break lookup;
            id = R.id.postCardShareImg;
            ImageView postCardShareImg = (ImageView) itemView.findViewById(id);
            if (postCardShareImg == null) break lookup;
            id = R.id.postCardTitleLabel;
            TextView postCardTitleLabel = (TextView) itemView.findViewById(id);
            if (postCardTitleLabel == null) break lookup;
            id = R.id.postCradPreviewCL;
            ConstraintLayout postCradPreviewCL = (ConstraintLayout) itemView.findViewById(id);
            if (postCradPreviewCL == null) break lookup;
            id = R.id.postCradPreviewImg;
            ImageView postCradPreviewImg = (ImageView) itemView.findViewById(id);
            if (postCradPreviewImg == null) break lookup;
            id = R.id.view;
            View view = itemView.findViewById(id);
            if (view == null) break lookup;
            // Casting the root to LinearLayout throws ClassCastException if the item view is
            // another type; the missing-view check does not cover that.
            this.viewBinding = new ButtonRowBinding((LinearLayout) itemView, bookMarkView,
                    divider16, likeView, lockLinearLayout, pinnedPostBookMarkImg, postCardBuyBtn,
                    postCardChannelIcon, postCardChannelNameLabel, postCardFileListView,
                    postCardLockImg, postCardMoreImg, postCardPublishedTimeLabel,
                    postCardReplyLabel, postCardShareImg, postCardTitleLabel, postCradPreviewCL,
                    postCradPreviewImg, view);
            // Success leaves the block here and never reaches the throw.
            return;
        }
        // Only reached after a break; e.g. a layout without postCradPreviewImg stops at that
        // lookup, and the message names R.id.postCradPreviewImg's resource.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
