/*
 * No-op logging facade: every level accepts a tag and a message and discards them, so log calls
 * elsewhere produce no output.
 */
package com.zebra.audio.connect.sdk.util

/**
 * Logging facade. All calls are currently accepted and discarded.
 */
internal object Logger {

    fun v(tag: String, msg: String) {
    }

    fun i(tag: String, msg: String) {
    }

    fun d(tag: String, msg: String) {
    }

    fun e(tag: String, msg: String) {
    }

    fun e(tag: String, msg: String, throwable: Throwable) {
    }

    fun w(tag: String, msg: String) {
    }
}
