package app.reply.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Author;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.reply.request.CommentBo;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.chatbox.ReplyView;
import app.reply.diff.EntityDiffCallback;

import v.x.f;

import x.a.d0_2;

import app.chatbox.swipe.b0_2;
import app.chatbox.swipe.e;
import z.u.t;

/**
 * Lists replies held by the differ. Every binding path reads items from differ.f, so that list and
 * the item count always agree.
 */
public final class ReplyAdapter extends b0_2 implements d0_2 {

    public UserClickListener userClickListener;
    public ReplyClickListener replyClickListener;
    public final e<Entity> differ;
    public final boolean clickable;
    public final boolean handlesEvents;
    public final boolean showDivider;
    public final boolean showReplyCount;
    public final d0_2 scope;

    @Override
    public f getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public int f() {
        Collection list = this.differ.f;
        return list.size();
    }

    @Override
    public void p(RecyclerView.a0_2 holder, int position, List payloads) {
        // The cast holds because r always creates a ReplyViewHolder.
        ReplyAdapter.ReplyViewHolder replyHolder = (ReplyAdapter.ReplyViewHolder) holder;
        // Empty payloads mean a full bind. Otherwise only the reply data is rebound and refreshed,
        // leaving labels, divider and visibility as they were.
        if (payloads.isEmpty()) {
            Object current = this.differ.f.get(position);
            replyHolder.bindReply((Entity) current);
        } else {
            // Partial update: refresh the existing view with the new item
            Object current = this.differ.f.get(position);
            Entity entity = (Entity) current;
            ReplyView view = replyHolder.replyView;
            view.bindData(entity);
            view.refresh();
        }

    }

    @Override
    public RecyclerView.a0_2 r(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Creates a fresh ReplyView for every holder; no layout attributes are passed.
        ReplyView replyView = new ReplyView(context, (AttributeSet) null, 2);
        return new ReplyAdapter.ReplyViewHolder(replyView);
    }

    public final void submitList(List<Entity> data) {
        // All list changes go through the differ, never through direct edits to differ.f.
        this.differ.b(data);
    }

    @Override
    public void o(RecyclerView.a0_2 holder, int position) {
        ReplyAdapter.ReplyViewHolder replyHolder = (ReplyAdapter.ReplyViewHolder) holder;
        Object current = this.differ.f.get(position);
        replyHolder.bindReply((Entity) current);
    }



    /**
     * The four flags are final, so holders read them once at creation and cannot switch them
     * later.
     */
    public ReplyAdapter(EntityDiffCallback diffCallBack, boolean showDivider, boolean clickable, boolean handlesEvents, boolean showReplyCount) {
        super(diffCallBack);
        this.scope = v.a.a.a.y0.m.o1.c.d();
        this.showDivider = showDivider;
        this.clickable = clickable;
        this.handlesEvents = handlesEvents;
        this.showReplyCount = showReplyCount;
        this.differ = new e<>(this, diffCallBack);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ReplyAdapter(EntityDiffCallback diffCallBack, boolean showDivider, boolean clickable, boolean handlesEvents, boolean showReplyCount, int mask) {
        // Bit 1 is unused. For example, mask 6 forces showDivider false and clickable true and
        // keeps the other two arguments as passed.
        this(diffCallBack,
                (mask & 2) != 0 ? false : showDivider,
                (mask & 4) != 0 ? true : clickable,
                (mask & 8) != 0 ? false : handlesEvents,
                (mask & 16) != 0 ? true : showReplyCount);
    }

    public final class ReplyViewHolder extends RecyclerView.a0_2 {

        public final ReplyView replyView;

        /**
         * Full bind. A null author leaves both the icon image and the name null.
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
            t.K0(icon, author != null ? author.getImage() : null, 2131231003);
            TextView authorNameLabel = view.viewBinding.replyAuthorNameLabel;
            Author nameAuthor = view.data.getAuthor();
            authorNameLabel.setText(nameAuthor != null ? nameAuthor.getName() : null);
            TextView seeMoreLabel = view.viewBinding.seeMoreReplyLabel;
            // "See more" appears only when there is at least one reply.
            seeMoreLabel.setVisibility(view.data.getReplyCount() > 0 ? View.VISIBLE : View.GONE);
            // Both branches set the divider state, so recycled views never keep the previous row's
            // setting.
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
         * Listeners are attached once here, not on every bind, so each flag applies to a holder
         * for its whole life.
         */
        public ReplyViewHolder(View itemView) {
            super(itemView);
            this.replyView = (ReplyView) itemView;
            if (ReplyAdapter.this.clickable) {
                this.replyView.viewBinding.seeMoreReplyLabel.setOnClickListener(this.replyView.replyEditClickListener);
                this.replyView.viewBinding.replyCountLabel.setOnClickListener(this.replyView.replyEditClickListener);
            }

            if (ReplyAdapter.this.handlesEvents) {
                ReplyView view = this.replyView;
                view.viewBinding.replyButton.setOnClickListener(view.replyClickListener);
                // Each new holder starts its own coroutine in the adapter's scope, so one runs per
                // created view rather than per bind.
                v.a.a.a.y0.m.o1.c.h0(ReplyAdapter.this, null, null, new InitObservableCoroutine(this, null), 3, null);
            }
        }

    }

    public interface ReplyClickListener {

        void onReplyClick(String selectedId, CommentBo comment);
    }

    public interface UserClickListener {

        void onUserClick(String text);
    }
}
