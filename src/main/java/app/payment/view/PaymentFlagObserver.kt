/*
 * Restarts the payment activity's timer whenever a value arrives on the reply-notice channel,
 * without reading that value.
 */
package app.payment.view

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity

class PaymentFlagObserver(
    private val activity: PaymentActivity
) {
    suspend fun collect() {
        launchReplyFlagObserver()
    }

    private suspend fun launchReplyFlagObserver() {
        // The loop ends only when the channel closes or the coroutine is cancelled.
        for (flag in PreferenceFlows.replyNoticeFlow.openSubscription()) {
            PaymentActivity.getTimer(activity).start()
        }
    }
}
