package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialog;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseScopedFragment extends Fragment implements CoroutineScope {

    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * loadingDialog gets an empty Bundle once per fragment instance.
     */
    public BaseScopedFragment(){
        loadingDialog.setArguments(new Bundle());
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public abstract void loadData();

    @Override
    public void onResume() {
        // loadData runs on every onResume call, so it must tolerate repeats.
        super.onResume();
        loadData();
    }

}
