package com.zebra.audio.connect.sdk.connection

/**
 * [ZWAConnectionListener] is a callback interface for receiving Bluetooth
 * device connection and disconnection events.
 */
interface ZWAConnectionListener {

    /**
     * Called when a Bluetooth device has connected.
     *
     * If filtering is enabled, only supported devices (WS101 or WS101-H)
     * will trigger this callback. Otherwise, all connected devices are reported.
     *
     * @param device The connected Bluetooth device.
     */
    fun onDeviceConnected(device: ZWABluetoothDevice)

    /**
     * Called when a Bluetooth device has disconnected.
     *
     * If filtering is enabled, only supported devices (WS101 or WS101-H)
     * will trigger this callback. Otherwise, all disconnected devices are reported.
     *
     * @param device The disconnected Bluetooth device.
     * @param reason The reason for the disconnection.
     */
    fun onDeviceDisconnected(device: ZWABluetoothDevice, reason: DisconnectReason)
}
