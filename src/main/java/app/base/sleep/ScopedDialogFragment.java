package app.base.sleep;

import android.os.Bundle;

import x.a.d0_2;
import x.a.f1;

/**
 * Dialog that is also a coroutine scope, delegating its coroutine context to scope.
 */
public abstract class ScopedDialogFragment extends z.l.a.b implements d0_2 {

    public String title;
    public final d0_2 scope = v.a.a.a.y0.m.o1.c.d();
    public boolean isVisible;

    @Override
    public v.x.f getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
    }

    public void dismissSafely() {
        // Does nothing while i0 is null, so result handlers can call it on every status.
        if (i0 != null) {
            k0(true, false);
        }
    }

    public abstract void initViews();

    @Override
    public void K() {
        J = true;
        // cancel the job of this scope
        f1 job = getCoroutineContext().get(f1.e_3);
        // A context without a job cannot be cancelled here, so this fails loudly instead of
        // leaving coroutines running.
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + this).toString());
        }
        job.b(null);
    }

    @Override
    public void L() {
        super.L();
        initViews();
    }

}
