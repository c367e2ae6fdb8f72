/*
 * Post card holder for audio entries. The constructor finds nineteen required child views, among
 * them an audio status view, an audio title and a player layout. It packs them with the root
 * LinearLayout into a ListItemBinding and throws a NullPointerException naming the first missing
 * ID. bind runs the base card binding and passes the entry to the binding's status view. It
 * attaches an AudioItemClickListener to the container only when the entry can be accessed, then
 * sets the title and loads the campaign image into the icon.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

import app.ui.binding.ListItemBinding;

import app.util.ViewUtils;

public final class AudioPostViewHolder extends PostCardViewHolder {
    /**
     * Built once by the constructor; bind reads all its views from here rather than searching the
     * item view again.
     */
    public final ListItemBinding viewBinding;

    @Override
    public void bind(Entity item) {
        // The shared card binding runs before the audio-specific parts below.
        super.bind(item);
        // The status view gets the whole entry, not a single field.
        this.viewBinding.statusView.bindData(item);
        // Accessible entries route clicks to ViewUtils.onAudioPostClick; all others get no
        // listener.
        if (item.getCanAccess()) {
            this.viewBinding.container.setOnClickListener(new AudioItemClickListener(item));
        } else {
            // Clearing is needed because this holder can be bound again: without it an
            // inaccessible entry would keep the listener, and so the entry, from the earlier bind.
            this.viewBinding.container.setOnClickListener(null);
        }
        TextView textView = this.viewBinding.textLabel;
        textView.setText(item.getTitle());
        ImageView imageView = this.viewBinding.icon;
        // The campaign may be absent; then null goes to loadImage as the image, along with the
        // fixed number 2131231003.
        Campaign campaign = item.getCampaign();
        ViewUtils.loadImage(imageView, campaign != null ? campaign.getImage() : null, 2131231003);
    }

    public AudioPostViewHolder(View itemView) {
        super(itemView);
        // Look up every view of the card; the first missing one is reported below.
        int id;
        // Every null check breaks to the code after this block; the binding is built only when all
        // nineteen lookups succeed.
        lookup: {
            id = R.id.audioIcon;
            ImageView audioIcon = (ImageView) itemView.findViewById(id);
            if (audioIcon == null) break lookup;
            id = R.id.audioStatusImg;
            AudioStatusView audioStatusImg = (AudioStatusView) itemView.findViewById(id);
            if (audioStatusImg == null) break lookup;
            id = R.id.audioTitleLabel;
            TextView audioTitleLabel = (TextView) itemView.findViewById(id);
            if (audioTitleLabel == null) break lookup;
            id = R.id.bookMarkView;
            BookMarkView bookMarkView = (BookMarkView) itemView.findViewById(id);
            if (bookMarkView == null) break lookup;
            id = R.id.cardView3;
            CardView cardView3 = (CardView) itemView.findViewById(id);
            if (cardView3 == null) break lookup;
            id = R.id.divider16;
            View divider16 = itemView.findViewById(id);
            if (divider16 == null) break lookup;
            id = R.id.likeView;
            LikeView likeView = (LikeView) itemView.findViewById(id);
            if (likeView == null) break lookup;
            id = R.id.pinnedPostBookMarkImg;
            ImageView pinnedPostBookMarkImg = (ImageView) itemView.findViewById(id);
            if (pinnedPostBookMarkImg == null) break lookup;
            id = R.id.postCardAudioPlayerLayout;
            LinearLayout postCardAudioPlayerLayout = (LinearLayout) itemView.findViewById(id);
            if (postCardAudioPlayerLayout == null) break lookup;
            id = R.id.postCardChannelIcon;
            ImageView postCardChannelIcon = (ImageView) itemView.findViewById(id);
            if (postCardChannelIcon == null) break lookup;
            id = R.id.postCardChannelNameLabel;
            TextView postCardChannelNameLabel = (TextView) itemView.findViewById(id);
            if (postCardChannelNameLabel == null) break lookup;
            id = R.id.postCardFileListView;
            CustomFileListView postCardFileListView = (CustomFileListView) itemView.findViewById(id);
            if (postCardFileListView == null) break lookup;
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
            id = R.id.postCardSummaryLabel;
            TextView postCardSummaryLabel = (TextView) itemView.findViewById(id);
            if (postCardSummaryLabel == null) break lookup;
            id = R.id.postCardTitleLabel;
            TextView postCardTitleLabel = (TextView) itemView.findViewById(id);
            if (postCardTitleLabel == null) break lookup;
            id = R.id.view;
            View view = itemView.findViewById(id);
            if (view == null) break lookup;
            // The root is cast to LinearLayout, so an item view of any other type throws
            // ClassCastException here even when every child is present.
            this.viewBinding = new ListItemBinding((LinearLayout) itemView, audioIcon,
                    audioStatusImg, audioTitleLabel, bookMarkView, cardView3, divider16,
                    likeView, pinnedPostBookMarkImg, postCardAudioPlayerLayout, postCardChannelIcon,
                    postCardChannelNameLabel, postCardFileListView, postCardMoreImg,
                    postCardPublishedTimeLabel, postCardReplyLabel, postCardShareImg,
                    postCardSummaryLabel, postCardTitleLabel, view);
            // Returns past the throw once the binding exists.
            return;
        }
        // Reached only by a break; e.g. if audioStatusImg is missing, the search stops there with
        // id equal to R.id.audioStatusImg, and the message carries that resource's name.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
