/*
 * Post card holder for text entries. The constructor finds all fourteen required child views of
 * the card and wraps them, with the root LinearLayout, in a TextOnlyBinding, throwing a
 * NullPointerException naming the first absent ID. bind runs the base card binding and then writes
 * the entry's title into the binding's label view.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

import app.ui.binding.TextOnlyBinding;

public final class TextPostViewHolder extends PostCardViewHolder {
    /**
     * Set once in the constructor; holds the root and every child view found there, so bind never
     * searches the hierarchy again.
     */
    public final TextOnlyBinding viewBinding;

    @Override
    public void bind(Entity item) {
        // Base card binding runs first; only the title text is specific to this holder.
        super.bind(item);
        TextView textView = this.viewBinding.label;
        // The title replaces whatever the label showed for an entry bound earlier to this holder.
        textView.setText(item.getTitle());
    }

    public TextPostViewHolder(View itemView) {
        super(itemView);
        // Look up every view of the card; the first missing one is reported below.
        int id;
        // Each null result breaks out of this block to the throw; only a complete set reaches the
        // binding and the return.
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
            id = R.id.pinnedPostBookMarkImg;
            ImageView pinnedPostBookMarkImg = (ImageView) itemView.findViewById(id);
            if (pinnedPostBookMarkImg == null) break lookup;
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
            // Casts the root to LinearLayout, so an item view of another type fails here with a
            // ClassCastException.
            this.viewBinding = new TextOnlyBinding((LinearLayout) itemView, bookMarkView,
                    divider16, likeView, pinnedPostBookMarkImg, postCardChannelIcon,
                    postCardChannelNameLabel, postCardFileListView, postCardMoreImg,
                    postCardPublishedTimeLabel, postCardReplyLabel, postCardShareImg,
                    postCardSummaryLabel, postCardTitleLabel, view);
            // Returning skips the error path that follows the block.
            return;
        }
        // Reached only after a break; e.g. if postCardShareImg is absent, id is
        // R.id.postCardShareImg and the message ends with that resource's name.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
