/*
 * Pairs an event name with an untyped payload that stays reassignable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.payment.response

data class Params(
    val event: String,
    var payload: Any
)
