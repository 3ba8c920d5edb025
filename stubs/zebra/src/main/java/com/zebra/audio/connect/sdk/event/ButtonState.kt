/*
 * STAND-IN (see ZebraAudioConnectSDK): the phase of a button event, by the code of its AT event
 * ("P" press, "R" release, "L" long press).
 */
package com.zebra.audio.connect.sdk.event

enum class ButtonState(val code: String) {
    PRESS("P"),
    RELEASE("R"),
    LONG_PRESS("L"),
    UNKNOWN("");

    companion object {
        fun fromCode(code: String): ButtonState = entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}
