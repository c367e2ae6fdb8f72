package app.payment.viewmodel

import app.deeplink.PreferenceFlows

/**
 * Sends the key/value pair to paymentSucceededFlow; call from a coroutine.
 */
class PaymentFinishedPairEmitter(private val key:String,private val value:String) {
    suspend fun emit(){
        PreferenceFlows.paymentSucceededFlow.send(Pair(key,value))
    }
}
