/*
 * Shows reply Entities as ReplyView rows in a RecyclerView, feeding them through an
 * AsyncListDiffer that the adapter creates for itself in place of ListAdapter's own list. Four
 * flags fixed at construction decide what each row does. clickable and handlesEvents wire
 * listeners once per view holder, while showDivider and showReplyCount are applied on every full
 * bind. The adapter is its own CoroutineScope backed by MainScope, and when handlesEvents is set
 * each new holder launches an EditEventObserver in it.
 */
package app.reply.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo;

import java.util.Arrays;
import java.util.List;

import app.chatbox.ReplyView;
import app.reply.diff.EntityDiffCallback;

import app.util.ViewUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists replies held by the differ. Every binding path reads items from the differ's current list, so that list and
 * the item count always agree.
 */
public final class ReplyAdapter extends ListAdapter<Entity, RecyclerView.ViewHolder> implements CoroutineScope {

    public DeleteListener deleteListener;
    public EditListener editListener;
    public final AsyncListDiffer<Entity> differ;
    /**
     * These flags are final, so listener wiring done in the holder constructor never has to be
     * undone for recycled holders.
     */
    public final boolean clickable;
    public final boolean handlesEvents;
    public final boolean showDivider;
    public final boolean showReplyCount;
    /**
     * MainScope, so coroutines launched through this adapter run on the main dispatcher;
     * getCoroutineContext hands out its context.
     */
    public final CoroutineScope scope;

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own differ, not ListAdapter's internal list, so it matches the list
        // that binding reads.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because onCreateViewHolder always creates a ReplyViewHolder.
        ReplyAdapter.ReplyViewHolder replyHolder = (ReplyAdapter.ReplyViewHolder) holder;
        // An empty payload list means a full bind. Otherwise only the data and reply count are
        // refreshed, and the divider and reply-count visibility stay as the last full bind set
        // them.
        if (payloads.isEmpty()) {
            replyHolder.bindReply(this.differ.getCurrentList().get(position));
        } else {
            // Partial update: refresh the existing view with the new item
            Entity entity = this.differ.getCurrentList().get(position);
            ReplyView view = replyHolder.replyView;
            view.bindData(entity);
            view.updateReplyCount();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // One ReplyView per row serves directly as the item view. viewType is ignored, so all rows
        // share one layout.
        ReplyView replyView = new ReplyView(context, null, 2);
        return new ReplyAdapter.ReplyViewHolder(replyView);
    }

    /**
     * Overrides ListAdapter.submitList so data reaches the differ that getItemCount and both
     * onBindViewHolder overloads read; diff results are dispatched to this adapter.
     */
    public final void submitList(List<Entity> data) {
        // All list changes go through the differ, never through direct edits to its current list.
        this.differ.submitList(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyAdapter.ReplyViewHolder replyHolder = (ReplyAdapter.ReplyViewHolder) holder;
        replyHolder.bindReply(this.differ.getCurrentList().get(position));
    }



    /**
     * The same callback goes to ListAdapter and to the adapter's own differ. The differ is built
     * last, after all flags are set.
     */
    public ReplyAdapter(EntityDiffCallback diffCallBack, boolean showDivider, boolean clickable, boolean handlesEvents, boolean showReplyCount) {
        super(diffCallBack);
        this.scope = CoroutineScopeKt.MainScope();
        this.showDivider = showDivider;
        this.clickable = clickable;
        this.handlesEvents = handlesEvents;
        this.showReplyCount = showReplyCount;
        this.differ = new AsyncListDiffer<>(this, diffCallBack);
    }

    // showReplyCount left out takes its default, true
    public ReplyAdapter(EntityDiffCallback diffCallBack, boolean showDivider, boolean clickable, boolean handlesEvents) {
        this(diffCallBack, showDivider, clickable, handlesEvents, true);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ReplyAdapter(EntityDiffCallback diffCallBack, boolean showDivider, boolean clickable, boolean handlesEvents, boolean showReplyCount, int mask) {
        // Bit 1 is not checked. For example, mask 6 sets bits 2 and 4, giving showDivider false
        // and clickable true, while handlesEvents and showReplyCount keep the passed values.
        this(diffCallBack,
                (mask & 2) != 0 ? false : showDivider,
                (mask & 4) != 0 ? true : clickable,
                (mask & 8) != 0 ? false : handlesEvents,
                (mask & 16) != 0 ? true : showReplyCount);
    }

    public final class ReplyViewHolder extends RecyclerView.ViewHolder {

        public final ReplyView replyView;

        /**
         * Binds the item, then reads fields back from view.data. A reply count of 3 fills the
         * reply string with "3", and the see-more label shows only when the count is above zero. A
         * null author yields a null image and a null name.
         */
        public final void bindReply(Entity item) {
            ReplyView view = this.replyView;
            view.bindData(item);
            TextView replyCountLabel = view.viewBinding.replyCountLabel;
            String template = view.getContext().getString(R.string.reply);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = String.valueOf(view.data.getReplyCount());
            replyCountLabel.setText(String.format(template, Arrays.copyOf(formatArgs, 1)));
            TextView contentLabel = view.viewBinding.replyContentLabel;
            contentLabel.setText(view.data.getContent());
            ImageView icon = view.viewBinding.replyIcon;
            Author author = view.data.getAuthor();
            ViewUtils.loadImage(icon, author != null ? author.getImage() : null, 2131231003);
            TextView authorNameLabel = view.viewBinding.replyAuthorNameLabel;
            Author nameAuthor = view.data.getAuthor();
            authorNameLabel.setText(nameAuthor != null ? nameAuthor.getName() : null);
            TextView seeMoreLabel = view.viewBinding.seeMoreReplyLabel;
            seeMoreLabel.setVisibility(view.data.getReplyCount() > 0 ? View.VISIBLE : View.GONE);
            // Divider and count visibility are set in both branches, so a recycled holder never
            // keeps the state left by its previous item.
            if (ReplyAdapter.this.showDivider) {
                View shownDivider = this.replyView.viewBinding.divider;
                shownDivider.setVisibility(View.VISIBLE);
            } else {
                View hiddenDivider = this.replyView.viewBinding.divider;
                hiddenDivider.setVisibility(View.GONE);
            }

            if (ReplyAdapter.this.showReplyCount) {
                TextView shownCount = this.replyView.viewBinding.replyCountLabel;
                shownCount.setVisibility(View.VISIBLE);
            } else {
                TextView hiddenCount = this.replyView.viewBinding.replyCountLabel;
                hiddenCount.setVisibility(View.GONE);
            }

        }

        /**
         * itemView must be a ReplyView or the cast throws ClassCastException; onCreateViewHolder
         * always supplies one.
         */
        public ReplyViewHolder(View itemView) {
            super(itemView);
            this.replyView = (ReplyView) itemView;
            // The see-more and reply-count labels share the view's child reply listener.
            if (ReplyAdapter.this.clickable) {
                this.replyView.viewBinding.seeMoreReplyLabel.setOnClickListener(this.replyView.childReplyClickListener);
                this.replyView.viewBinding.replyCountLabel.setOnClickListener(this.replyView.childReplyClickListener);
            }

            if (ReplyAdapter.this.handlesEvents) {
                ReplyView view = this.replyView;
                view.viewBinding.replyButton.setOnClickListener(view.settingClickListener);
                // Launched in the adapter's scope with default start: one coroutine per created
                // holder, running an EditEventObserver tied to this holder.
                BuildersKt.launch(ReplyAdapter.this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EditEventObserver(this).run(continuation));
            }
        }

    }

    public interface EditListener {

        void onEdit(String selectedId, CommentBo comment);
    }

    public interface DeleteListener {

        void onDelete(String id);
    }
}
