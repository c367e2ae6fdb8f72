/*
 * Base dialog fragment with its own main-thread coroutine scope, whose context it exposes as its
 * own. initViews is called on each resume. The scope's job is cancelled in onDestroy, so
 * coroutines launched through this dialog stop when it is destroyed.
 */
package app.base;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public abstract class ScopedDialogFragment extends androidx.fragment.app.DialogFragment implements CoroutineScope {

    public String title;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public boolean isVisible;

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets callers close the dialog without checking its state first. Because it uses
     * dismissAllowingStateLoss, it can also be called after state has been saved.
     */
    public void dismissSafely() {
        // Does nothing while getDialog() is null, so result handlers can call it on every status.
        if (getDialog() != null) {
            dismissAllowingStateLoss();
        }
    }

    public abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel the job of this scope
        Job job = getCoroutineContext().get(Job.Key);
        // MainScope's context carries a job, so this throw is reached only if getCoroutineContext
        // is overridden to return a context without one.
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + this).toString());
        }
        job.cancel(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViews runs after each onResume, so a subclass's implementation must tolerate being
        // called repeatedly.
        initViews();
    }

}
