/*
 * Base exception carrying a message and an optional cause.
 */
package com.solmero.ttandroid.exceptions

open class TTException : Exception {
    constructor(detailMessage: String?) : super(detailMessage) {}
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable) {}
}
