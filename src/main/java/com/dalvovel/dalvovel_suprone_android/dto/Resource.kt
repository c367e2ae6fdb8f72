/*
 * Wraps a value that may be null with a Status so callers can branch on success, failure or empty.
 * The companion factories fix each status and the message it carries: empty keeps msg and success
 * sets the message to null.
 */
package com.dalvovel.dalvovel_suprone_android.dto

import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication

/**
 * A generic class that holds a value with its loading status.
 */
data class Resource<out T>(val status: Status,val data: T? = null,
                           val message: String? = "") {

    companion object {

        fun <T> empty(msg: String = "", data: T?): Resource<T> {
            return Resource(
                Status.EMPTY,
                data,
                msg
            )
        }

        /**
         * The message is always the toast_internet_error string, read through
         * SuproneApplication.context, so SuproneApplication.onCreate must have run first.
         */
        fun <T> error(msg: String = "", data: T?): Resource<T> {
            return Resource(
                Status.FAILED,
                data,
                SuproneApplication.context.getString(R.string.toast_internet_error)
            )
        }

        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

    }
}
