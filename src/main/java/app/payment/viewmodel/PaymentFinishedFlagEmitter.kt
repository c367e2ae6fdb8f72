/*
 * Sends true to replyNoticeFlow each time emit runs in a coroutine.
 */
package app.payment.viewmodel

import app.deeplink.PreferenceFlows

class PaymentFinishedFlagEmitter{
    suspend fun emit(){
        PreferenceFlows.replyNoticeFlow.send(true)
    }
}
