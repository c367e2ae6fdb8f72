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

import v.a.a.a.y0.m.o1.c;
import v.e0.h;
import v.z.c.Intrinsics;

public final class CustomWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public CustomWebViewClient(CustomWebView view) {
        super();
        this.webView = view;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Works on the stored webView, not the view argument, when turning images back on.
        WebView web = this.webView;
        Intrinsics.d(web, "web");
        WebSettings settings = web.getSettings();
        Intrinsics.d(settings, "web.settings");
        if (!settings.getLoadsImagesAutomatically()) {
            // images are turned on once the page has finished loading
            settings.setLoadsImagesAutomatically(true);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.e(view, "view");
        Intrinsics.e(url, "url");
        // Web addresses are loaded into this same view, and the method still falls through to the
        // app-link checks below.
        if (h.c(url, "https://", false, 2) || h.c(url, "http://", false, 2)) {
            view.loadUrl(url);
        }

        AppScope appScope = AppScope.INSTANCE;
        Context context = view.getContext();
        // App links must match exactly; an extra query or trailing slash falls through and is
        // ignored.
        if (url.equals("suprone://logout")) {
            // With no context, no dialog is shown and the link is simply dropped.
            if (context != null) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.view_notice_logout, null);
                TextView cancelLabel = (TextView) dialogView.findViewById(R.id.cancelLogoutLabel);
                TextView confirmLabel = (TextView) dialogView.findViewById(R.id.confirmLogoutLabel);
                TextView titleLabel = (TextView) dialogView.findViewById(R.id.logoutTitle);
                Intrinsics.d(titleLabel, "logoutTitle");
                Intrinsics.d(dialogView, "view");
                titleLabel.setText(dialogView.getContext().getString(R.string.is_logout));
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setView(dialogView);
                dialog.show();
                confirmLabel.setOnClickListener(new LogoutListener(context, dialog));
                cancelLabel.setOnClickListener(new DialogDismissListener(dialog));
            }
        } else if (url.equals("suprone://navigation/go/archive")) {
            c.h0(appScope, null, null, new SelectMainPageCoroutine(3, null), 3, null);
        }
        // Always true, so the WebView never handles a navigation itself; only the loadUrl call
        // above loads pages.
        return true;
    }

}
