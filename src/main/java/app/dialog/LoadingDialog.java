package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvovel.dalvovel_suprone_android.R;

import app.base.sleep.ScopedDialogFragment;

import z.l.a.h;
import z.l.a.i;
import z.l.a.n;

public final class LoadingDialog extends ScopedDialogFragment {
    /**
     * The new fragment is handed an empty Bundle before being returned.
     */
    public static final LoadingDialog newInstance() {
        LoadingDialog fragment = new LoadingDialog();
        fragment.f0(new Bundle());
        return fragment;
    }

    @Override
    public View J(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Window setup runs only if the dialog already exists; the transparent background lets the
        // inflated layout define the visible shape.
        Dialog dialog = this.i0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        this.f0 = false;
        Dialog cancelableDialog = this.i0;
        if (cancelableDialog != null) {
            // With cancelable off, neither the back key nor an outside touch closes the dialog, so
            // it stays until code dismisses it.
            cancelableDialog.setCancelable(false);
        }
        return inflater.inflate(R.layout.fragment_dialog_loading, container, false);
    }

    @Override
    public void S() {
        super.S();
        Dialog dialog = this.i0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                // A dim amount of 0.2 darkens the content behind the dialog only slightly (0 is
                // none, 1 is fully dark).
                wlp.dimAmount = 0.2F;
                window.setAttributes(wlp);
            }
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void n0(h manager, String tag) {
        // Any failure while showing is printed and dropped, so callers never receive an exception
        // from this method.
        try {
            i fragmentManager = (i) manager;
            n transaction = new z.l.a.a(fragmentManager);
            transaction.f(this);
            transaction.c();
            transaction.e(0, this, tag, 1);
            transaction.c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void L() {
        super.L();
    }
}
