/*
 * Runs the play action of the introduction dialog as a Kotlin coroutine body. It hands the
 * captured entity to ViewUtils.startAudio on the clicked view, then closes the dialog reached
 * through the listener. PlayButtonClickListener builds one instance with a null completion and
 * passes it to runBlocking. The coroutine machinery then uses create or invoke to make a fresh
 * copy that holds the scope and the real completion, and that copy runs invokeSuspend.
 */
package app.play;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.util.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * The body has no suspension points, so one launch runs startAudio and then the dialog's dismiss in a single
 * pass.
 */
public final class EntityActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by invoke or create, from the receiver value the coroutine is
     * started with.
     */
    public CoroutineScope scope;
    public final Entity entity;
    public final PlayButtonClickListener listener;
    public final View view;

    public EntityActionCoroutine(Entity entity, Continuation completion, PlayButtonClickListener playButtonClickListener, View view) {
        // Arity 2 matches the Function2 shape of a suspend lambda: a receiver plus a continuation.
        super(2, completion);
        this.entity = entity;
        this.listener = playButtonClickListener;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance is made so that the one built with a null completion is never resumed
        // itself.
        EntityActionCoroutine entityActionCoroutine = new EntityActionCoroutine(this.entity, completion, this.listener, this.view);
        entityActionCoroutine.scope = (CoroutineScope) value;
        return entityActionCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        View view = this.view;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Index 0 of a one-element list selects the captured entity as the item to play.
        ViewUtils.startAudio(view, 0, CollectionsKt.listOf(new Entity[]{this.entity}));
        // dismiss on the dialog runs only after startAudio has returned.
        this.listener.fragment.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        EntityActionCoroutine entityActionCoroutine = new EntityActionCoroutine(this.entity, completion, this.listener, this.view);
        entityActionCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) entityActionCoroutine;
    }
}
