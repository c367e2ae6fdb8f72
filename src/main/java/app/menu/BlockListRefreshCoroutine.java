package app.menu;

import com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity;

import app.api.viewmodel.BlockListApiViewModel;

import u.e.b.p.e;

import v.Unit;
import v.x.Continuation;
import v.x.j.a.DebugMetadata;
import v.x.j.a.SuspendLambda;
import v.z.b.Function2;
import v.z.c.Intrinsics;

import x.a.CoroutineScope;

@DebugMetadata(
        c = "com.dalvovel.dalvovel_suprone_android.main.menu.view.BlockListActivity$refresh$1",
        f = "BlockListActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BlockListRefreshCoroutine extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final BlockListActivity activity;

    public BlockListRefreshCoroutine(BlockListActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BlockListRefreshCoroutine)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        Intrinsics.e(completion, "completion");
        BlockListRefreshCoroutine coroutine = new BlockListRefreshCoroutine(this.activity, completion);
        // The receiver is kept as this run's scope; the instance that create is called on is left
        // untouched.
        coroutine.scope = (CoroutineScope)receiver;
        return (Continuation)coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.B3(result);
        // Clearing first matters. The load observer appends and drops repeated ids, so without
        // this the reloaded users would be discarded in favour of stale entries.
        BlockListActivity.getViewModel(this.activity).blockUsers.clear();
        BlockListActivity.getBlockListAdapter(this.activity).differ.b(null);
        BlockListApiViewModel.loadBlockList(BlockListActivity.getApiViewModel(this.activity), null, 1);
        return Unit.a;
    }
}
