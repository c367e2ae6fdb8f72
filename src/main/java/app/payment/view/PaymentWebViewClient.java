/*
 * Keeps every payment page navigation inside the given web view. Once a page has finished loading,
 * it makes sure automatic image loading is turned on.
 */
package app.payment.view;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

public final class PaymentWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public PaymentWebViewClient(CustomWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps all links inside this web view instead
        // of handing them to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reads the stored web view's settings and not the callback's view, so both are assumed to
        // be the same web view.
        WebSettings settings = webView.getSettings();
        if (!settings.getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
        super.onPageFinished(view, url);
    }
}
