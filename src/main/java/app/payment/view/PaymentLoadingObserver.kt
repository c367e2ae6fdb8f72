package app.payment.view

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity

class PaymentLoadingObserver(
    private val activity: PaymentActivity
) {
    /**
     * Suspends until the subscription closes.
     */
    suspend fun collect() {
        observeTokenFlow()
    }

    private suspend fun observeTokenFlow() {
        // Each token restarts the timer; its value is unused.
        for (pair in PreferenceFlows.tokenFlow.openSubscription()) {
            PaymentActivity.getTimer(activity).start()
        }
    }
}
