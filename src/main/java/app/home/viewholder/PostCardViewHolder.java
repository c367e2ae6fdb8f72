/*
 * Holds the views of one post card and fills them from an Entity in bind. bind sets the pinned
 * marker, share action, channel name, icon, bookmark and like widgets directly. The reply-count
 * and publish-time labels are filled by a BindCoroutine launched in the holder's own MainScope on
 * the IO dispatcher, which then writes them on the main dispatcher. Those two labels therefore
 * change after bind has returned.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks;
import com.dalvovel.dalvovel_suprone_android.widget.CustomFileListView;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;
import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView;

import java.util.Optional;

import app.util.ViewUtils;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Card holder that serves as its own coroutine scope, so bind can pass this to launch.
 */
public class PostCardViewHolder extends RecyclerView.ViewHolder implements CoroutineScope {

    /**
     * Each holder has its own scope, and every bind on this holder launches into the same job.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final ImageView channelIcon;
    public final ImageView shareImage;
    public final BookMarkView bookMarkView;
    public final TextView channelNameLabel;
    public final TextView publishedTimeLabel;

    public final LikeView likeView;

    public final TextView replyLabel;

    public final TextView summaryLabel;

    public final TextView titleLabel;

    public final CustomFileListView fileListView;
    public final ImageView pinnedBookMarkImage;

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Views are looked up once by id. The more image is found but not kept.
     */
    public PostCardViewHolder(View itemView) {
        super(itemView);
        channelIcon = (ImageView)itemView.findViewById(R.id.postCardChannelIcon);
        ImageView moreImage = (ImageView) itemView.findViewById(R.id.postCardMoreImg);
        shareImage = (ImageView) itemView.findViewById(R.id.postCardShareImg);
        bookMarkView = (BookMarkView) itemView.findViewById(R.id.bookMarkView);
        channelNameLabel = (TextView) itemView.findViewById(R.id.postCardChannelNameLabel);
        publishedTimeLabel = (TextView) itemView.findViewById(R.id.postCardPublishedTimeLabel);
        likeView = (LikeView)itemView.findViewById(R.id.likeView);
        replyLabel = (TextView) itemView.findViewById(R.id.postCardReplyLabel);
        fileListView = (CustomFileListView)itemView.findViewById(R.id.postCardFileListView);
        summaryLabel = (TextView) itemView.findViewById(R.id.postCardSummaryLabel);
        titleLabel = (TextView) itemView.findViewById(R.id.postCardTitleLabel);
        pinnedBookMarkImage = (ImageView) itemView.findViewById(R.id.pinnedPostBookMarkImg);
    }

    public void bind(Entity item){

        View view = itemView;
        // Visibility is set in both directions because a recycled holder may have shown a pinned
        // item before.
        pinnedBookMarkImage.setVisibility(item.isPinnedPost()? View.VISIBLE : View.GONE);
        // The listener captures this item. If it has no permalinks or no web URL, tapping share
        // does nothing.
        shareImage.setOnClickListener(view1 -> Optional.ofNullable(item.getPermalinks()).map(Permalinks::getWeb)
                .ifPresent(url -> ViewUtils.shareUrl(view1, view1.getContext(), url)));
        // With no campaign or title, the text is set to null, which clears the label.
        channelNameLabel.setText(Optional.ofNullable(item.getCampaign()).map(Campaign::getTitle).orElse(null));

        // The block is passed with a null continuation. launch creates the running copy through
        // create, with this holder as the scope.
        BuildersKt.launch(this,
                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new BindCoroutine(view, null, this, item));



        // withEntity runs before updateIcon, so the icon reflects this item.
        bookMarkView.withEntity(item);
        bookMarkView.updateIcon();

        // entity is assigned before updateLikeLabel, so the label is computed from the new item.
        likeView.entity = item;
        likeView.updateLikeLabel();
        // With no campaign, null is passed as the image, together with the placeholder drawable.
        ViewUtils.loadImage(channelIcon, Optional.ofNullable(item.getCampaign()).map(Campaign::getImage).orElse(null), R.drawable.ic_avatar_placeholder_100);



    }

}
