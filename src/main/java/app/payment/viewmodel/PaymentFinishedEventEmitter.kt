package app.payment.viewmodel

import app.deeplink.PreferenceFlows

/**
 * Sends the pair to paymentFailedFlow, not paymentSucceededFlow like PaymentFinishedPairEmitter.
 */
class PaymentFinishedEventEmitter(private val key:String,private val value:String) {
    suspend fun emit(){
        PreferenceFlows.paymentFailedFlow.send(Pair(key,value))
    }
}
