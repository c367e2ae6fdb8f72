/*
 * Shows a bottom-anchored dialog listing sleep-timer choices from a string array, with a check
 * mark on the choice saved under the "TimeValue" preference. onCreateView binds the layout, reads
 * the saved value, and hands it to a SleepTimerAdapter with this fragment as its listener. onStart
 * then resizes and positions the dialog window. When the adapter reports a tap, onTimeSelected
 * keeps the new value in selectedTime and writes it back to the same preference key, so the next
 * opening starts on it.
 */
package app.media.audio.timer;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.SuproneApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.ui.binding.ContentBinding;
import app.file.AppPreferences;
import app.base.ScopedDialogFragment;
import app.player.SleepTimerAdapter;

import app.util.ViewUtils;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class AudioTimerDialogFragment extends ScopedDialogFragment implements SleepTimerAdapter.TimeSelectListener {

    /**
     * Starts at the stored "TimeValue" when preferences exist, otherwise keeps its current value
     * (0 on a fresh instance); the adapter passes millisecond durations into it.
     */
    public long selectedTime;
    /**
     * This is null until onCreateView has inflated and bound the layout.
     */
    public ContentBinding viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The feature must be requested before any content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the dialog fragment attaches the returned view itself;
        // container only supplies layout params.
        View root = getLayoutInflater().inflate(R.layout.fragment_dialog_audio_timer, container, false);
        // bind the layout's views; the first missing one is reported below
        int missingId = R.id.constraintLayout2;
        ConstraintLayout constraintLayout = root.findViewById(R.id.constraintLayout2);
        if (constraintLayout != null) {
            // missingId is advanced before each lookup, so when the throw below runs it names
            // exactly the view whose findViewById returned null.
            missingId = R.id.sleepTimeRecyclerView;
            RecyclerView sleepTimeRecyclerView = root.findViewById(R.id.sleepTimeRecyclerView);
            if (sleepTimeRecyclerView != null) {
                missingId = R.id.timeCancel;
                TextView timeCancel = root.findViewById(R.id.timeCancel);
                if (timeCancel != null) {
                    missingId = R.id.timeSend;
                    TextView timeSend = root.findViewById(R.id.timeSend);
                    if (timeSend != null) {
                        missingId = R.id.writeCommentTitleLabel;
                        TextView titleLabel = root.findViewById(R.id.writeCommentTitleLabel);
                        if (titleLabel != null) {
                            // The layout's root view must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            viewBinding = new ContentBinding((ConstraintLayout) root, constraintLayout,
                                    sleepTimeRecyclerView, timeCancel, timeSend, titleLabel);
                            FirebaseAnalytics firebaseAnalytics = SuproneApplication.getFirebaseAnalytics();
                            String simpleName = AudioTimerDialogFragment.class.getSimpleName();
                            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
                            // The screen name logged is the class's simple name,
                            // "AudioTimerDialogFragment".
                            ViewUtils.logScreenView(firebaseAnalytics, simpleName);

                            viewBinding.titleView.setOnClickListener(new DismissClickListener(this));
                            viewBinding.subtitleView.setOnClickListener(new SleepTimerClickListener(this));

                            // appPrefs is checked for null; when it is null, selectedTime is left
                            // unchanged.
                            SharedPreferences preferences = AppPreferences.appPrefs;
                            Long savedTime = null;
                            if (preferences != null) {
                                // getLong returns 0 when the key was never written, and 0 is the
                                // duration the adapter maps to the first list entry.
                                savedTime = preferences.getLong("TimeValue", 0L);
                            }
                            if (savedTime != null) {
                                selectedTime = savedTime;
                            }
                            // The adapter maps the first seven entries by position, so this
                            // array's order fixes which label gets which duration, and it needs at
                            // least seven items.
                            List<String> timeList = ArraysKt.toList(getResources().getStringArray(R.array.audio_timer_tab));
                            // Passing selectedTime lets the adapter show the check mark on the
                            // saved choice at first bind.
                            SleepTimerAdapter sleepTimerAdapter = new SleepTimerAdapter(timeList, selectedTime);
                            // Registering this fragment routes each tap to onTimeSelected, which
                            // persists it.
                            sleepTimerAdapter.timeSelectListener = this;

                            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                            viewBinding.recyclerView.setLayoutManager(layoutManager);
                            viewBinding.recyclerView.setAdapter(sleepTimerAdapter);

                            return viewBinding.root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Nothing to set up here; all view setup happens in onCreateView.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Window changes are made here because by onStart the dialog and its window exist.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // A transparent window background, so only the layout's own background is drawn.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Intrinsics.checkNotNullExpressionValue(dialogWindow, "it");
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                // Dims what lies behind the dialog to 30%.
                layoutParams.dimAmount = 0.3f;
                // With the decor padding removed, MATCH_PARENT width reaches the screen edges.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                Activity activity = getActivity();
                // The fragment must be attached to an activity here; otherwise checkNotNull
                // throws.
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                Intrinsics.checkNotNullParameter(activity, "activity");
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = activity.getWindowManager();
                Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // Height is 44% of the display height. A 2000 px display gives 880.0, which is
                // rounded to 880.
                layoutParams.height = MathKt.roundToInt((metrics.heightPixels * 0.44));

                // Bottom gravity plus the animation style make the dialog slide in as a bottom
                // sheet.
                layoutParams.gravity = Gravity.BOTTOM;

                layoutParams.windowAnimations = R.style.BottomDialogAnimation;
                // The edited params take effect only once they are set back on the window.
                dialogWindow.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onTimeSelected(long time) {
        // The field is updated even when no preferences exist, so the value lasts for this
        // instance only in that case.
        selectedTime = time;
        SharedPreferences preferences = AppPreferences.appPrefs;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putLong("TimeValue", time);
                if (updatedEditor != null) {
                    // apply() writes to disk asynchronously, so the caller is not blocked.
                    updatedEditor.apply();
                }
            }
        }
    }
}
