/*
 * Holds a web view screen's outer ConstraintLayout root, its CustomWebView and two ImageViews; the
 * inner ConstraintLayout and the TextView are dropped.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

public final class WebViewBinding {

    public final ConstraintLayout rootView;
    public final CustomWebView controlCenterWebView;

    public final ImageView closeImage;
    public final ImageView backImage;

    public WebViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                          TextView textView, CustomWebView customWebView, ImageView imageView, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.controlCenterWebView = customWebView;
        // closeImage is the first ImageView argument and backImage the second.
        this.closeImage = imageView;
        this.backImage = imageView2;
    }

}
