/*
 * Three result states used by Resource, each with a lowercase string value.
 */
package com.dalvovel.dalvovel_suprone_android.dto

enum class Status(val value: String) {
    SUCCESS("success"),
    FAILED("failed"),
    EMPTY("empty")
}
