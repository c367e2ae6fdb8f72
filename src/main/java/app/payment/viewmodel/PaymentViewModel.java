/*
 * Holds the payment web screen's state. It provides a main-thread coroutine scope, a flag for
 * whether this is the initial load, and the back handling for the web view. PaymentFinishedEvent
 * names the page event that PaymentResultHandler matches.
 */
package app.payment.viewmodel;

import android.webkit.WebView;

import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity;

import app.base.UserInfoViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

public final class PaymentViewModel extends UserInfoViewModel implements CoroutineScope {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Starts true and is read by PaymentResultHandler to decide which emitter a successful payment
     * triggers.
     */
    public boolean isInitialLoad = true;

    public final void handleBack(WebView webView, PaymentActivity activity) {
        // Back moves through the web view's history first, and the activity closes only when there
        // is no history left.
        if (!webView.canGoBack()) activity.finish();
        else webView.goBack();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public abstract static class PaymentViewEvent {
        public final String eventName;

        public PaymentViewEvent(String eventName) {
            this.eventName = eventName;
        }

        public static final class PaymentFinishedEvent extends PaymentViewEvent {
            public static final PaymentFinishedEvent INSTANCE = new PaymentFinishedEvent();

            public PaymentFinishedEvent() {
                // This string must equal the event name that the payment page sends, or finished
                // payments are ignored.
                super("onPaymentFinished");
            }
        }
    }
}
