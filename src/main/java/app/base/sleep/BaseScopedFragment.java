package app.base.sleep;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialog;

import x.a.d0_2;

public abstract class BaseScopedFragment extends Fragment implements d0_2 {

    public final LoadingDialog args = new LoadingDialog();
    public final d0_2 scope = v.a.a.a.y0.m.o1.c.d();

    /**
     * args gets an empty Bundle once per fragment instance.
     */
    public BaseScopedFragment(){
        args.f0(new Bundle());
    }

    @Override
    public v.x.f getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public abstract void loadData();

    @Override
    public void L() {
        // loadData runs on every L call, so it must tolerate repeats.
        J = true;
        loadData();
    }

}
