package app.ui.binding;

import android.widget.LinearLayout;

import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

/**
 * Plain holder of a LinearLayout root and its CustomWebView.
 */
public final class SimpleWebBinding {

    public final LinearLayout rootView;
    public final CustomWebView webView;

    public SimpleWebBinding(LinearLayout linearLayout, CustomWebView customWebView) {
        this.rootView = linearLayout;
        this.webView = customWebView;
    }


}
