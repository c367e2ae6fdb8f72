/*
 * A reply list item that inflates item_reply into itself, binds its child views into an
 * ItemReplyBinding, and runs a reply-count observer coroutine in its own main-thread scope.
 * bindData must come before updateReplyCount, getData, requireData or getChatBoxId; until then
 * those throw UninitializedPropertyAccessException. The observer starts in the constructor and is
 * cancelled on detach. On attach it is launched again only if it is no longer active. The
 * constructor also builds two click listeners, for the child replies and for the settings, from
 * this view and the context.
 */
package app.chatbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.ui.binding.ItemReplyBinding;

import java.util.Arrays;

import app.reply.callback.ReplyViewClickListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ReplyView extends LinearLayout implements CoroutineScope {

    /**
     * Copy of the bound entity's id, set by bindData and returned by getChatBoxId.
     */
    public String dataId;

    /**
     * Null until bindData; every accessor checks it and throws, naming data.
     */
    public Entity data;
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so coroutines launched from this view
     * run on the main thread and one failing child does not cancel the others.
     */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

    public final View.OnClickListener settingClickListener;

    public final View.OnClickListener childReplyClickListener;

    /**
     * Assigned once in the constructor; if any child view is missing, construction throws before
     * this is set.
     */
    public ItemReplyBinding viewBinding;

    /** The reply-count observer: cancelled when the view detaches, started again when it attaches. */
    private Job observer;

    public ReplyView(Context context, AttributeSet attributeSet, int mask) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // With a non-null root, inflate attaches the layout to this view and returns the root,
        // which is why it can be cast to LinearLayout below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply, this);
        // Full width of the parent and only as tall as the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setLayoutParams(params);
        // Binds each child view; the first one missing is reported by its resource name.
        int missingId = R.id.cardView8;
        CardView cardView = view.findViewById(R.id.cardView8);
        if (cardView != null) {
            missingId = R.id.childReplyLinearLayout;
            LinearLayout childReplyLinearLayout = view.findViewById(R.id.childReplyLinearLayout);
            if (childReplyLinearLayout != null) {
                missingId = R.id.divider;
                View divider = view.findViewById(R.id.divider);
                if (divider != null) {
                    missingId = R.id.replyAuthorNameLabel;
                    TextView replyAuthorNameLabel = view.findViewById(R.id.replyAuthorNameLabel);
                    if (replyAuthorNameLabel != null) {
                        missingId = R.id.replyContentLabel;
                        TextView replyContentLabel = view.findViewById(R.id.replyContentLabel);
                        if (replyContentLabel != null) {
                            missingId = R.id.replyCountLabel;
                            TextView replyCountLabel = view.findViewById(R.id.replyCountLabel);
                            if (replyCountLabel != null) {
                                missingId = R.id.replyEditImg;
                                ImageView replyEditImg = view.findViewById(R.id.replyEditImg);
                                if (replyEditImg != null) {
                                    missingId = R.id.replyIcon;
                                    ImageView replyIcon = view.findViewById(R.id.replyIcon);
                                    if (replyIcon != null) {
                                        missingId = R.id.seeMoreReplyLabel;
                                        TextView seeMoreReplyLabel = view.findViewById(R.id.seeMoreReplyLabel);
                                        if (seeMoreReplyLabel != null) {
                                            ItemReplyBinding binding = new ItemReplyBinding((LinearLayout) view, cardView,
                                                    childReplyLinearLayout, divider, replyAuthorNameLabel, replyContentLabel,
                                                    replyCountLabel, replyEditImg, replyIcon, seeMoreReplyLabel);
                                            Intrinsics.checkNotNullExpressionValue(binding, "ItemReplyBinding.bind(view)");
                                            this.viewBinding = binding;
                                            // Launched with an empty context, so it runs on the
                                            // Main dispatcher of this view's scope; each run
                                            // builds a new ReplyCountObserver for this view and
                                            // suspends in observe.
                                            this.observer = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReplyCountObserver(this).observe(continuation));
                                            // The two listeners differ only in the first argument:
                                            // 1 for the child replies and 0 for the settings.
                                            this.childReplyClickListener = new ReplyViewClickListener(1, this, context);
                                            this.settingClickListener = new ReplyViewClickListener(0, this, context);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, which is the first one not found; if replyIcon is
        // absent, for example, the message ends with replyIcon's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static form used where a ReplyView is passed explicitly; returns data or throws, naming
     * data.
     */
    public static final Entity requireData(ReplyView replyView) {
        Entity entity = replyView.data;
        if (entity != null) {
            return entity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    /**
     * Instance form of requireData(ReplyView), for Kotlin callers.
     */
    public final Entity requireData() {
        return requireData(this);
    }

    /**
     * Returns this so calls can chain after construction, and sets dataId, so getChatBoxId works
     * only after this call.
     */
    public final ReplyView bindData(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "data");
        this.data = entity;
        this.dataId = entity.getId();
        return this;
    }

    /**
     * Shows the see-more label when the count is above zero and then writes the formatted count; a
     * count of 0 leaves the label's visibility as it was.
     */
    public final void updateReplyCount() {
        Entity entity = this.data;
        if (entity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        } else if (entity.getReplyCount() > 0) {
            ItemReplyBinding itemReplyBinding = this.viewBinding;
            if (itemReplyBinding != null) {
                TextView textView = itemReplyBinding.seeMoreReplyLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.seeMoreReplyLabel");
                textView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        ItemReplyBinding itemReplyBinding2 = this.viewBinding;
        if (itemReplyBinding2 != null) {
            TextView textView2 = itemReplyBinding2.replyCountLabel;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.replyCountLabel");
            String string = getContext().getString(R.string.reply);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.reply)");
            // The only format argument is the count as a String, e.g. "3" for three replies,
            // substituted into R.string.reply.
            Object[] args = new Object[1];
            Entity entity2 = this.data;
            if (entity2 != null) {
                args[0] = String.valueOf(entity2.getReplyCount());
                String format = String.format(string, Arrays.copyOf(args, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView2.setText(format);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    /**
     * Returns the id stored by bindData; the exception it throws names id, not dataId.
     */
    public final String getChatBoxId() {
        String str = this.dataId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isActive is false once the job was cancelled or completed, so reattaching after a detach
        // starts a fresh observer, while one still running is left alone instead of being
        // duplicated.
        if (!this.observer.isActive()) {
            this.observer = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReplyCountObserver(this).observe(continuation));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the observer job is cancelled; the view's scope stays active, so onAttachedToWindow
        // can launch into it again.
        this.observer.cancel(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineScope.getCoroutineContext();
    }

    /**
     * Same check as requireData, exposed as the Kotlin property getter for data.
     */
    public final Entity getData() {
        Entity entity = this.data;
        if (entity != null) {
            return entity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }
}
