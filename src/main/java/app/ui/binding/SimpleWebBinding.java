/*
 * Inflates the detailed-description fragment layout, optionally adds it to the given parent, and
 * wraps its LinearLayout root and single CustomWebView, throwing with the web view's resource name
 * if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

public final class SimpleWebBinding {

    public final LinearLayout rootView;
    public final CustomWebView webView;
    /**
     * Same object as rootView.
     */
    public final LinearLayout root;

    public SimpleWebBinding(LinearLayout linearLayout, CustomWebView customWebView) {
        this.rootView = linearLayout;
        this.webView = customWebView;
        this.root = linearLayout;
    }

    // Inflates fragment_detailed_description; throws with the resource name of the web view when it is missing.
    public static SimpleWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_detailed_description, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup, and because the add comes before the lookup, the root
            // stays in the parent even when the throw follows.
            viewGroup.addView(root);
        }
        CustomWebView webView = (CustomWebView) root.findViewById(R.id.webView);
        if (webView != null) {
            return new SimpleWebBinding((LinearLayout) root, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webView)));
    }


}
