/*
 * Wraps a method name together with its event Params in one message.
 */
package com.dalvovel.dalvovel_suprone_android.dto.payment.response

data class PaymentDto(
    val method: String,
    val params: Params
)
