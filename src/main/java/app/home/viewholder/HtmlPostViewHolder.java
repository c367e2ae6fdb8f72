package app.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.ui.binding.BadgeItemBinding;
import app.util.ViewUtils;

/**
 * Card holder for article posts shown with a preview image. Every view of the image card layout
 * must be present.
 */
public final class HtmlPostViewHolder extends PostCardViewHolder {
    public final BadgeItemBinding viewBinding;

    /**
     * The shared card binding runs first, then the preview takes the entity's own image.
     */
    @Override
    public void bind(Entity item) {
        super.bind(item);
        ViewUtils.loadImage(this.viewBinding.badgeImage, item.getImage(), 2131231003);
        // Tapping the preview shows the post's pictures.
        this.viewBinding.badgeImage.setOnClickListener(
                view -> common.util.ViewUtils.showPhotos(view, item));
    }

    public HtmlPostViewHolder(View itemView) {
        super(itemView);
        this.viewBinding = new BadgeItemBinding((LinearLayout) itemView,
                required(itemView, R.id.bookMarkView), required(itemView, R.id.divider16),
                required(itemView, R.id.likeView), required(itemView, R.id.multiplePicturesImg),
                required(itemView, R.id.pinnedPostBookMarkImg),
                required(itemView, R.id.postCardChannelIcon),
                required(itemView, R.id.postCardChannelNameLabel),
                required(itemView, R.id.postCardFileListView),
                required(itemView, R.id.postCardMoreImg),
                required(itemView, R.id.postCardPublishedTimeLabel),
                required(itemView, R.id.postCardReplyLabel),
                required(itemView, R.id.postCardShareImg),
                required(itemView, R.id.postCardSummaryLabel),
                required(itemView, R.id.postCardTitleLabel),
                required(itemView, R.id.postCradPreviewCL),
                required(itemView, R.id.postCradPreviewImg), required(itemView, R.id.view));
    }

    // Fails like a generated view binding when the layout lacks the view
    private static <T extends View> T required(View itemView, int id) {
        T view = itemView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemView.getResources().getResourceName(id)));
        }
        return view;
    }
}
