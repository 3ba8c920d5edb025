/*
 * STAND-IN (see ZebraAudioConnectSDK): why the SCO audio link to the badge failed.
 */
package com.zebra.audio.connect.sdk.sco

enum class ScoError {
    DISCONNECTED,
    BLUETOOTH_DISABLED,
    UNKNOWN_ERROR,
}
