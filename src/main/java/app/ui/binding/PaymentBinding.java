/*
 * Builds the payment screen from activity_payment: inflate creates the layout with no parent,
 * checks its four required views in order and returns a binding that holds them and the
 * ConstraintLayout root. The fields are final and set in argument order, so the title bar's back
 * and home images, the title label and the web view are read directly from the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

/**
 * Views of activity_payment: the title bar (back, title, home) above the payment web view.
 */
public final class PaymentBinding {
    /**
     * Returned by getRoot; the cast in inflate requires the top view of activity_payment to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView goBackImg;
    public final ImageView goHomeImg;
    public final TextView paymentTitleLabel;
    public final CustomWebView paymentWebView;

    /**
     * Arguments map by position: imageView becomes goBackImg and imageView2 becomes goHomeImg, so
     * swapping the two compiles but binds the wrong buttons.
     */
    public PaymentBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2,
                          TextView textView, CustomWebView customWebView) {
        this.rootView = constraintLayout;
        this.goBackImg = imageView;
        this.goHomeImg = imageView2;
        this.paymentTitleLabel = textView;
        this.paymentWebView = customWebView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates activity_payment; throws with the resource name of the first required view that is missing.
    public static PaymentBinding inflate(LayoutInflater layoutInflater) {
        // With no parent given, the root is not attached anywhere, and its layout_ attributes are
        // not applied until it is added to a container.
        View root = layoutInflater.inflate(R.layout.activity_payment, null, false);
        int missingId = R.id.goBackImg;
        ImageView goBackImg = root.findViewById(R.id.goBackImg);
        if (goBackImg != null) {
            missingId = R.id.goHomeImg;
            ImageView goHomeImg = root.findViewById(R.id.goHomeImg);
            if (goHomeImg != null) {
                missingId = R.id.paymentTitleLabel;
                TextView paymentTitleLabel = root.findViewById(R.id.paymentTitleLabel);
                if (paymentTitleLabel != null) {
                    missingId = R.id.paymentWebView;
                    CustomWebView paymentWebView = root.findViewById(R.id.paymentWebView);
                    if (paymentWebView != null) {
                        return new PaymentBinding((ConstraintLayout) root, goBackImg, goHomeImg, paymentTitleLabel, paymentWebView);
                    }
                }
            }
        }
        // missingId holds the id of the last lookup tried, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
