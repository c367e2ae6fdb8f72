/*
 * Keeps the links the web view asks about in that same view, and after each page finishes,
 * switches on automatic image loading for the held StanPageWebView.
 */
package app.home.viewholder;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvovel.dalvovel_suprone_android.widget.StanPageWebView;

public final class WebPageClient extends WebViewClient {
    public final StanPageWebView webView;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true means the WebView does not load the URL itself; the loadUrl call above
        // does the navigation.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebSettings settings = this.webView.getSettings();
        if (!settings.getLoadsImagesAutomatically()) {
            settings.setLoadsImagesAutomatically(true);
        }
    }

    public WebPageClient(StanPageWebView stanPageWebView) {
        this.webView = stanPageWebView;
    }
}
