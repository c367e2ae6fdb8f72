package app.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.main.reply.view.ReplyActivity;

import app.home.viewholder.PostCardViewHolder;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes clicks on a card. Channel icon and channel name share one path and pass
 * adapter.openProgramPage. The reply label and the whole card share the reply path.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CardListAdapter adapter;
    public final PostCardViewHolder holder;
    public final ImageView channelIcon;
    public final TextView replyLabel;
    public final TextView channelNameLabel;

    public ItemClickListener(CardListAdapter adapter, PostCardViewHolder holder, ImageView channelIcon, TextView channelNameLabel, TextView replyLabel) {
        this.adapter = adapter;
        this.holder = holder;
        this.channelIcon = channelIcon;
        this.channelNameLabel = channelNameLabel;
        this.replyLabel = replyLabel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is read at click time and used to index the differ's current list. An index
        // outside that list throws.
        int position = this.holder.getAdapterPosition();
        Entity entity = this.adapter.differ.getCurrentList().get(position);
        if (Intrinsics.areEqual(view, this.channelIcon) || Intrinsics.areEqual(view, this.channelNameLabel)) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullExpressionValue(entity, "item");
            ViewUtils.onEntityClick(view, entity, this.adapter.openProgramPage);
        } else if (Intrinsics.areEqual(view, this.replyLabel) || Intrinsics.areEqual(view, this.holder.itemView)) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullExpressionValue(entity, "item");
            boolean openReplyPage = this.adapter.openReplyPage;
            Intrinsics.checkNotNullParameter(view, "$this$goToReplyPage");
            Intrinsics.checkNotNullParameter(entity, "item");
            // The reply screen opens only when openReplyPage is set; otherwise reply clicks do
            // nothing. The "Id" and "Type" extras carry the entity's id and type.
            if (openReplyPage) {
                Intent intent = new Intent();
                intent.putExtra("Id", entity.getId());
                intent.putExtra("Type", entity.getType());
                intent.setClass(view.getContext(), ReplyActivity.class);
                view.getContext().startActivity(intent);
            }
        }
    }
}
