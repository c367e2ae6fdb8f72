/*
 * Carries a payment result: success flag, link, post and payment ids, and a Double amount.
 */
package com.dalvovel.dalvovel_suprone_android.dto.payment.response

data class PaymentFinishedPayload(
    val success: Boolean,
    val linkCode: String,
    val postId: String,
    val paymentId: String,
    val paymentAmount: Double
)
