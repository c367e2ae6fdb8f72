/*
 * WebView client that lets the loaded page drive the app. Plain http and https links load in the
 * same WebView, a logout link opens a confirm dialog, and an archive navigation link switches the
 * main page through a coroutine on the app-wide scope. Every URL is reported as handled, so the
 * WebView never follows a link on its own, and any other link does nothing.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.deeplink.AppScope;
import app.deeplink.SelectMainPageCoroutine;
import app.ui.listener.DialogDismissListener;
import app.ui.listener.LogoutListener;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CustomWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public CustomWebViewClient(CustomWebView view) {
        super();
        this.webView = view;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This reads the WebView passed to the constructor, not the callback's view argument.
        WebView web = this.webView;
        Intrinsics.checkNotNullExpressionValue(web, "web");
        WebSettings settings = web.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "web.settings");
        if (!settings.getLoadsImagesAutomatically()) {
            // images are turned on once the page has finished loading
            settings.setLoadsImagesAutomatically(true);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // There is no return here, so the checks below still run, but none of them can match an
        // http or https URL.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            view.loadUrl(url);
        }

        AppScope appScope = AppScope.INSTANCE;
        Context context = view.getContext();
        if (url.equals("suprone://logout")) {
            // Without a context there is nothing to inflate the dialog from, so the link is
            // ignored.
            if (context != null) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.view_notice_logout, null);
                TextView cancelLabel = dialogView.findViewById(R.id.cancelLogoutLabel);
                TextView confirmLabel = dialogView.findViewById(R.id.confirmLogoutLabel);
                TextView titleLabel = dialogView.findViewById(R.id.logoutTitle);
                Intrinsics.checkNotNullExpressionValue(titleLabel, "logoutTitle");
                Intrinsics.checkNotNullExpressionValue(dialogView, "view");
                titleLabel.setText(dialogView.getContext().getString(R.string.is_logout));
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setView(dialogView);
                dialog.show();
                // The confirm label gets a LogoutListener holding the context and dialog, and the
                // cancel label gets a DialogDismissListener on the same dialog.
                confirmLabel.setOnClickListener(new LogoutListener(context, dialog));
                cancelLabel.setOnClickListener(new DialogDismissListener(dialog));
            }
        } else if (url.equals("suprone://navigation/go/archive")) {
            // This runs on AppScope rather than on anything owned by this view, and launch returns
            // at once without waiting for the page switch.
            BuildersKt.launch(appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectMainPageCoroutine(3).run(continuation));
        }
        // Returns true for every URL, matched or not, so the WebView itself never loads one.
        return true;
    }

}
