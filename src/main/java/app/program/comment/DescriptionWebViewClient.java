package app.program.comment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

/**
 * Keeps the WebView on its first page and hands every link to another app.
 */
public final class DescriptionWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public DescriptionWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Turns automatic image loading on once a page finishes, if it was off.
        if (webView.getSettings().getLoadsImagesAutomatically() == false) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL, whatever its scheme, becomes an ACTION_VIEW intent. Returning true stops the
        // WebView from loading it itself.
        // A link that no installed app handles does nothing.
        try {
            view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
        return true;
    }
}
