/*
 * Coroutine body for refreshing the block list: it empties the cached and displayed users, then
 * asks the API view model for the list again. invoke builds a fresh copy through create, stores
 * the receiver as its scope, and runs it with Unit as the resumed value. The body has no
 * suspension points, so it finishes in one invokeSuspend call and returns Unit.
 */
package app.menu;

import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity;

import app.api.viewmodel.BlockListApiViewModel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity$refresh$1",
        f = "BlockListActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BlockListRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final BlockListActivity activity;

    public BlockListRefreshCoroutine(BlockListActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BlockListRefreshCoroutine)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BlockListRefreshCoroutine coroutine = new BlockListRefreshCoroutine(this.activity, completion);
        coroutine.scope = (CoroutineScope)receiver;
        return (Continuation)coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any state is
        // touched.
        ResultKt.throwOnFailure(result);
        // The cache is cleared before the fetch so the load observer's addAll starts from empty
        // instead of adding the first page to old rows.
        BlockListActivity.getViewModel(this.activity).blockUsers.clear();
        // submitList(null) empties the rows at once rather than leaving old users on screen until
        // the response arrives.
        BlockListActivity.getBlockListAdapter(this.activity).differ.submitList(null);
        BlockListActivity.getApiViewModel(this.activity).getBlockList(null);
        return Unit.INSTANCE;
    }
}
