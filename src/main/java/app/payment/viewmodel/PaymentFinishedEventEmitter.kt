package app.payment.viewmodel

import app.deeplink.PreferenceFlows

/**
 * Sends the pair to tokenFlow, not pairFlow like PaymentFinishedPairEmitter.
 */
class PaymentFinishedEventEmitter(private val key:String,private val value:String) {
    suspend fun emit(){
        PreferenceFlows.tokenFlow.send(Pair(key,value))
    }
}
