package com.zebra.audio.connect.sdk.connection

/**
 * [ZWABluetoothDevice] represents a Bluetooth Classic device [e.g., WS101, WS101-H].
 *
 * Current attributes include:
 * - [name]: Device name (e.g., "WS101")
 * - [address]: MAC address (e.g., "00:11:22:33:44:55")
 * - [deviceType]: Type of device connection [e.g., CLASSIC]
 * - [isConnected]: Indicates if the device is connected [true/false]
 */

data class ZWABluetoothDevice(
    val name: String, val address: String, val deviceType: DeviceType, val isConnected: Boolean
)
