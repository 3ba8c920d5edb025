/*
 * STAND-IN (see ZebraAudioConnectSDK): why the badge's Bluetooth link went down.
 */
package com.zebra.audio.connect.sdk.connection

enum class DisconnectReason {
    BLUETOOTH_DISABLED,
    UNKNOWN_ERROR,
}
