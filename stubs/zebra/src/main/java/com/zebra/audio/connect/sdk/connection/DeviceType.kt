/*
 * STAND-IN (see ZebraAudioConnectSDK): how a badge is linked; the monitor only sees Bluetooth
 * Classic ones.
 */
package com.zebra.audio.connect.sdk.connection

enum class DeviceType {
    CLASSIC,
}
