/*
 * Maps a send-message error key string to its constant, falling back to UNKNOWN when nothing
 * matches.
 */
package com.solmero.ttandroid.message.types

enum class SendMessageErrorType(val key: String) {
    AUTO_FORWARD_MAX_SIZE("auto_forward_exceeded_max_group_size"),
    UNKNOWN("unknown");

    companion object {
        fun from(key: String) = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}
