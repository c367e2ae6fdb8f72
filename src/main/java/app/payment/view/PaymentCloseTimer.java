/*
 * Counts down to closing the payment screen. On each tick it shows the remaining whole seconds in
 * a centered toast, which is stored on the activity and reused. When the count ends it finishes
 * the activity.
 */
package app.payment.view;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity;

public final class PaymentCloseTimer extends CountDownTimer {
    public final PaymentActivity activity;

    public PaymentCloseTimer(
            PaymentActivity activity,
            long timeToClose,
            long closeTimeInterval
    ) {
        super(
                timeToClose,
                closeTimeInterval
        );
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Finishing the activity ends the screen, and the pending toast is left to expire by
        // itself.
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Reusing the activity's toast replaces its text instead of stacking a new toast on every
        // tick.
        Toast toast = activity.toast;
        if (toast != null) {
            toast.setText(
                    String.format(
                            activity.getString(
                                    R.string.auto_close
                            ),
                            millisUntilFinished / 1000
                    )
            );
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            activity.toast = Toast.makeText(
                    activity,
                    String.format(
                            activity.getString(
                                    R.string.auto_close
                            ),
                            millisUntilFinished / 1000
                    ),
                    Toast.LENGTH_SHORT
            );
            if (activity.toast != null) {
                // Gravity is set only when the toast is created, and reused toasts keep it.
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
            }
        }
        if (activity.toast != null) {
            activity.toast.show();
        }
    }
}
