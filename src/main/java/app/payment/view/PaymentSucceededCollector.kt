/*
 * For each payment-success event, shows the activity's loading dialog, asks the API view model to
 * fetch the post named in the event, and restarts the timer.
 */
package app.payment.view

import androidx.lifecycle.viewModelScope
import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity
import kotlinx.coroutines.launch

class PaymentSucceededCollector(
    private val activity: PaymentActivity
) {
    suspend fun collect() {
        observePaymentSuccessFlow()
    }

    private suspend fun observePaymentSuccessFlow() {
        for (pair in PreferenceFlows.paymentSucceededFlow.openSubscription()) {
            PaymentActivity.getLoadingDialog(activity).show(
                activity.supportFragmentManager, activity.loadingDialog.dialogTag
            )
            // The second element of the pair is the post id. The first element is not read.
            val postId = pair.second
            val apiViewModel = activity.apiViewModel
            // The fetch is launched in the view model's scope, so this loop does not wait for it.
            // The timer restarts right away, before the post arrives.
            apiViewModel.viewModelScope.launch {
                apiViewModel.getPostCoroutine(postId)
            }
            PaymentActivity.getTimer(activity).start()
        }
    }
}
