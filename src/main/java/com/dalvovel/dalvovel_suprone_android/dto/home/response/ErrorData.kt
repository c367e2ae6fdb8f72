/*
 * Carries an error message and reason; it does not implement Serializable.
 */
package com.dalvovel.dalvovel_suprone_android.dto.home.response

data class ErrorData(
    val message: String,
    val reason: String
) {
}
