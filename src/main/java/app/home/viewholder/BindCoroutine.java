/*
 * Suspend block built in the kotlinx-coroutines style from a view, a card holder and an entity.
 * create copies those three into a fresh instance and stores the launching scope. invoke chains
 * create with invokeSuspend. invokeSuspend builds the publish-time and reply-count strings, then
 * hands them to a nested block that writes them into the holder's labels.
 */
package app.home.viewholder;

import static kotlin.ResultKt.throwOnFailure;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Two-argument suspend block started from PostCardViewHolder.bind. It formats the reply and time
 * text, then starts a second block on the main dispatcher to write them into the holder.
 */
public final class BindCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set by create from the receiver passed at launch. invokeSuspend launches the nested block in
     * this scope.
     */
    public CoroutineScope scope;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block is resumed with a failure. Otherwise it runs straight through to
        // Unit without suspending.
        throwOnFailure(result);
        CoroutineScope scope = this.scope;
        // The time and reply text are built on whichever dispatcher launched this block, away from
        // the label writes.
        String publishedTime = ViewUtils.formatDate(entity.getPublishedTime(), "yyyy/MM/dd HH:mm");
        // The reply string resource serves as a format pattern, with the reply count as its only
        // argument.
        String replyCountText = String.format(view.getContext().getString(R.string.reply)
                , String.valueOf(entity.getReplyCount())
        );

        // set the labels on the main dispatcher
        class ReplyCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Receives the outer scope through create when the nested block is launched.
             */
            private CoroutineScope scope;

            @Override
            public final Object invokeSuspend(Object result) {
                throwOnFailure(result);
                // These label writes run only inside this nested block, which is launched on the
                // main dispatcher.
                holder.replyLabel.setText(replyCountText);
                holder.publishedTimeLabel.setText(publishedTime);
                return Unit.INSTANCE;
            }

            /**
             * Arity 2 matches Function2, whose arguments are the receiver scope and the
             * continuation.
             */
            ReplyCountCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                ReplyCountCoroutine coroutine = new ReplyCountCoroutine(completion);
                coroutine.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) coroutine;
            }

            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                return ((ReplyCountCoroutine) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // The template is built with a null continuation. launch makes the running copy through
        // create, using this scope and its own completion. The outer block returns without waiting
        // for it.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ReplyCountCoroutine(null));

        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches Function2, whose arguments are the receiver scope and the continuation.
     */
    public BindCoroutine(View view, Continuation continuation, PostCardViewHolder holder, Entity entity) {
        super(2, continuation);
        this.view = view;
        this.holder = holder;
        this.entity = entity;
    }

    public final View view;
    public final PostCardViewHolder holder;
    public final Entity entity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance that shares the captured view, holder and entity, so each launch
        // runs with its own scope field.
        BindCoroutine coroutine = new BindCoroutine(view, completion, holder, entity);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Runs the fresh instance directly, with Unit as the resume value.
        return ((BindCoroutine) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
