/*
 * Provides a loading dialog the user cannot dismiss. Its view sets up a transparent, untitled,
 * non-cancelable window, onStart lightly dims the screen behind it, and show re-adds the fragment
 * under the given tag.
 */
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

import app.base.ScopedDialogFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class LoadingDialog extends ScopedDialogFragment {
    /**
     * Attaches an empty argument bundle, which the framework keeps when it recreates the fragment.
     */
    public static final LoadingDialog newInstance() {
        LoadingDialog fragment = new LoadingDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated layout show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Cancel is turned off on the fragment and on any existing dialog, so back presses and
        // outside touches do not dismiss it.
        setCancelable(false);
        Dialog cancelableDialog = getDialog();
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(false);
        }
        return inflater.inflate(R.layout.fragment_dialog_loading, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.2 darkens the screen
                // behind only slightly.
                wlp.dimAmount = 0.2F;
                window.setAttributes(wlp);
            }
        }
    }

    @Override
    public void initViews() {
    }

    /**
     * The tag this dialog was last shown with; null before the first show.
     */
    public final String getDialogTag() {
        return getTag();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing and then adding the fragment in two transactions means a repeated show replaces
        // it rather than adding it twice, and container id 0 attaches no view container. Any
        // exception, such as a commit after the host has saved its state, is printed and not
        // rethrown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            transaction = manager.beginTransaction();
            transaction.add(0, this, tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
