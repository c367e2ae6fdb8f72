/*
 * Handles clicks on the payment screen, with a PaymentActivity held as the target. Mode 0 hands
 * back navigation to the view model together with the screen's payment web view, and mode 1 closes
 * the activity. Other modes throw NullPointerException.
 */
package app.payment.view;

import android.view.View;

import app.ui.binding.PaymentBinding;
import app.payment.viewmodel.PaymentViewModel;
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity;
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                PaymentViewModel viewModel = ((PaymentActivity) this.target).viewModel;
                // viewModel and viewBinding must both be set before mode 0 runs, otherwise the
                // click throws.
                if(viewModel == null) {
                    // The Kotlin helper always throws, naming the missing field, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                PaymentBinding viewBinding = ((PaymentActivity) this.target).viewBinding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The web view is taken from the binding and checked for null, so a binding
                // without it fails before the view model is called.
                CustomWebView webView = viewBinding.paymentWebView;
                Intrinsics.checkNotNullExpressionValue(webView, "viewBinding.paymentWebView");
                // What back does is decided by the view model, which gets both the page's web view
                // and the activity.
                viewModel.handleBack(webView, (PaymentActivity) this.target);
                break;
            case 1:
                ((PaymentActivity) this.target).finish();
                break;
            default:
                throw null;
        }

    }

    public PaymentClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
