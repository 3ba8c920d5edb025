/*
 * Sends AT commands to a connected Bluetooth headset through the HEADSET profile proxy. A failed
 * tone or vibration command is reported to a CommandListener and to ZebraAudioConnectSDK. The
 * proxy is fetched asynchronously and kept in shared state: initializeBluetoothProxy requests it,
 * the listener stores it when the service connects, and releaseBluetoothProxy closes it.
 * sendATCommand needs that proxy to be present already. If it is missing, the call reports
 * failure, starts initialization and returns, so only later calls can send. cleanup drops the
 * stored listener but leaves the proxy open.
 */
package com.zebra.audio.connect.sdk.command

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.zebra.audio.connect.sdk.ZebraAudioConnectSDK
import com.zebra.audio.connect.sdk.util.Logger

/**
 * Utility for sending AT commands to Bluetooth devices.
 *
 * This object sends custom AT commands to Bluetooth headset devices as
 * vendor-specific result codes. It handles:
 *
 * 1. Managing the Bluetooth headset profile proxy
 * 2. Retrieving connected Bluetooth devices
 * 3. Sending AT commands to the first connected device
 * 4. Basic error handling and logging
 */
object ATCommandSender {
    private const val TAG = "ATCommandSender"

    /**
     * Cached Bluetooth headset proxy for direct communication
     */
    private var headset: BluetoothHeadset? = null

    /**
     * Initialize the Bluetooth headset proxy for direct AT command communication.
     *
     * @param context Application context
     */
    fun initializeBluetoothProxy(context: Context) {
        // getDefaultAdapter returns null on hardware without Bluetooth, and then no proxy is ever
        // requested.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            Logger.e(TAG, "Bluetooth not supported on this device")
            return
        }

        // getProfileProxy returns before this callback runs, so headset stays null until
        // onServiceConnected arrives.
        val profileListener =
            object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(
                    profile: Int,
                    proxy: BluetoothProfile,
                ) {
                    if (profile == BluetoothProfile.HEADSET) {
                        // The HEADSET profile proxy is a BluetoothHeadset, so the cast holds for
                        // this profile.
                        val previous = headset
                        headset = proxy as BluetoothHeadset
                        if (previous != null && previous !== proxy) {
                            adapter.closeProfileProxy(BluetoothProfile.HEADSET, previous)
                        }
                        Logger.d(TAG, "BluetoothHeadset proxy connected")
                    }
                }

                override fun onServiceDisconnected(profile: Int) {
                    if (profile == BluetoothProfile.HEADSET) {
                        // Clearing the cache makes the next sendATCommand report failure and
                        // request a new proxy.
                        headset = null
                        Logger.e(TAG, "BluetoothHeadset proxy disconnected")
                    }
                }
            }

        adapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET)
    }

    /**
     * Does nothing when no proxy is cached. After release, the next sendATCommand fails and
     * requests the proxy again.
     */
    fun releaseBluetoothProxy() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            Logger.e(TAG, "Bluetooth not supported on this device")
            return
        }
        if (headset != null) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, headset)
            headset = null
        }
    }

    /**
     * Replaced on every sendATCommand call and cleared by cleanup. dispatchFailure reads it, so
     * failures go to the listener from the most recent send.
     */
    private var commandListener: CommandListener? = null

    /**
     * Retrieves all currently connected Bluetooth devices.
     *
     * This method retrieves connected Bluetooth devices using the BluetoothHeadset
     * proxy.
     *
     * @return List of connected Bluetooth devices, or empty list if none are found
     *         or if the headset proxy is not available
     */
    fun getConnectedDevices(): List<BluetoothDevice> {
        // Returns from inside let when the proxy exists. A null proxy gives an empty list.
        // sendATCommand wraps this call to catch SecurityException.
        headset?.let { hs ->
            return hs.connectedDevices ?: emptyList()
        }
        return emptyList()
    }

    /**
     * Sends an AT command to the first connected Bluetooth device.
     *
     * This method performs the following steps:
     * 1. Retrieves the first connected Bluetooth device
     * 2. Attempts to send the command to it as a vendor-specific result code
     *
     * Failures of tone and vibration commands are reported to [commandListener].
     *
     * @param context Context for Bluetooth operations
     * @param command The AT command string to send
     * @param args The arguments of the AT command
     * @param commandListener Listener notified of command failures
     */
    fun sendATCommand(
        context: Context,
        command: String,
        args: String,
        commandListener: CommandListener,
    ) {
        // The listener is stored before any check, so failures dispatched during this same call
        // reach it.
        this.commandListener = commandListener
        val applicationContext = context.applicationContext

        Logger.d(TAG, "Sending AT command: $command, Args: $args")

        // Get the first connected device
        var device: BluetoothDevice? = null
        // A SecurityException here is only logged and leaves device null.
        try {
            val connectedDevice = getConnectedDevices().firstOrNull()
            if (connectedDevice != null) {
                Logger.d(TAG, "Found connected device: ${connectedDevice.name} - ${connectedDevice.address}")
                device = connectedDevice
            } else {
                Logger.d(TAG, "No connected devices found")
            }
        } catch (e: SecurityException) {
            Logger.e(TAG, "Security exception when accessing Bluetooth devices", e)
        }

        // If headset proxy is not available, try to initialize it
        if (headset == null) {
            Logger.e(TAG, "BluetoothHeadset proxy not available")
            // The proxy connects asynchronously, so this call always returns without sending. Only
            // a later call can use the proxy once it arrives.
            dispatchFailure(command, args)
            initializeBluetoothProxy(applicationContext)
            return
        }

        // Try vendor command with BluetoothHeadset proxy
        if (device != null) {
            // A SecurityException or a false result is dispatched to the listener.
            val result =
                try {
                    headset!!.sendVendorSpecificResultCode(device, command, args).also {
                        if (!it) dispatchFailure(command, args)
                    }
                } catch (e: SecurityException) {
                    Logger.e(TAG, "SecurityException when sending AT command: ${e.message}")
                    dispatchFailure(command, args)
                    false
                }
            Logger.d(TAG, "AT command result: Success=$result, Device=${device.name}")
        } else {
            // With a proxy but no connected device, the situation is logged and the listener is
            // not called.
            Logger.e(TAG, "No Bluetooth device found, cannot send AT command")
        }
    }

    // Reports a failed command as a tone or vibration failure, depending on the command type.
    private fun dispatchFailure(
        command: String,
        args: String,
    ) {
        // Tone takes precedence. Args "XHSTBEEP", or a command containing "tone" in any case,
        // counts as a tone. A command containing "VIB" counts as vibration only if it is not
        // already a tone, so "TONE_VIB" is treated as a tone.
        val isTone = args == "XHSTBEEP" || command.contains("TONE", ignoreCase = true)
        val isVibration = !isTone && command.contains("VIB", ignoreCase = true)
        if (isTone) {
            ZebraAudioConnectSDK.dispatchToneEvent(1)
            commandListener?.onToneFailure()
        } else if (isVibration) {
            ZebraAudioConnectSDK.dispatchVibrationEvent(1)
            // Passes -1 as the duration, since no duration is known on failure.
            commandListener?.onVibrationFailure(-1L)
        } else {
            Logger.e(TAG, "AT command failure for unknown command type. Command=$command, Args=$args")
        }
    }

    /**
     * Only the listener is cleared. The headset proxy stays open until releaseBluetoothProxy is
     * called.
     */
    fun cleanup() {
        commandListener = null
    }
}
