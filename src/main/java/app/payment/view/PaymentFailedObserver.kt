/*
 * Restarts the payment activity's timer each time a failure event arrives on the shared
 * payment-failed channel.
 */
package app.payment.view

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity

class PaymentFailedObserver(
    private val activity: PaymentActivity
) {
    /**
     * Suspends for as long as the subscription stays open, so call it from a coroutine of its own.
     */
    suspend fun collect() {
        observePaymentFailedFlow()
    }

    private suspend fun observePaymentFailedFlow() {
        // Each failure restarts the timer; its value is unused.
        for (pair in PreferenceFlows.paymentFailedFlow.openSubscription()) {
            PaymentActivity.getTimer(activity).start()
        }
    }
}
