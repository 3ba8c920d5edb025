/*
 * Watches Bluetooth Classic ACL connect and disconnect broadcasts through one process-wide
 * receiver and turns each into a ZWABluetoothDevice for every registered ZWAConnectionListener, on
 * the main thread. register installs the receiver once and adds a listener; later calls only add
 * listeners, and unregister removes the receiver once no listeners remain. onReceive picks the
 * device and disconnect reason from the adapter state and the name filter, then the notify methods
 * dispatch through runOnMainThread. The listener set, filter flag and registration state are
 * changed only inside @Synchronized methods.
 */
package com.zebra.audio.connect.sdk.connection

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import java.util.concurrent.CopyOnWriteArraySet

/**
 * [ConnectionMonitor] handles Bluetooth Classic device connection and disconnection events.
 *
 * Usage:
 * - Register via register(context, listener)
 * - Unregister via unregister(context, listener)
 * - Unregister removes the listener via [removeListener] automatically.
 *
 * Filtering:
 * - By default, only supported devices (WS101 or WS101-H) are processed.
 * - If [filterEnabled] = false, all device connections are processed.
 *
 * ## Bluetooth State Rules
 *
 * ### 1. Bluetooth ON
 * - All events are forwarded when filtering is disabled (`filterEnabled = false`).
 * - When filtering is enabled (`filterEnabled = true`), only supported devices are forwarded.
 *
 * ### 2. Bluetooth OFF
 * - DISCONNECT events are forwarded with reason **BLUETOOTH_DISABLED**.
 * - CONNECT events are forwarded without filtering by device name.
 *
 * States and results:
 * - If Bluetooth is ON:
 *     - Filtering OFF → all connect/disconnect events are forwarded to listeners.
 *     - Filtering ON  → only supported devices (`WS101` or `WS101-H`) are forwarded.
 * - If Bluetooth is OFF:
 *     - CONNECT → forwarded without name filtering.
 *     - DISCONNECT → listeners notified with reason **BLUETOOTH_DISABLED**.
 */

object ConnectionMonitor {

    /**
     * Entries are matched as case-insensitive substrings of the reported name, so "WS101" alone
     * already matches any name containing "WS101-H".
     */
    private val supportedDeviceNames = setOf("WS101", "WS101-H")
    /**
     * When false, isDeviceSupported accepts any non-null name; the receiver reads this flag
     * outside the monitor.
     */
    private var filterEnabled = true // Default: filter is enabled

    /**
     * Copy-on-write lets notifications iterate a snapshot while listeners are added or removed;
     * being a set, a listener added twice is notified once.
     */
    private val listeners = CopyOnWriteArraySet<ZWAConnectionListener>()

    private var receiver: BroadcastReceiver? = null
    /**
     * Set only after registerReceiver succeeds, so a failed attempt lets the next register call
     * try again.
     */
    private var registered = false

    @Synchronized
    fun addListener(listener: ZWAConnectionListener) {
        listeners += listener
    }

    @Synchronized
    fun removeListener(listener: ZWAConnectionListener) {
        listeners -= listener
    }

    @Synchronized
    internal fun setFilterByDeviceName(enabled: Boolean) {
        filterEnabled = enabled
        "Device name filtering ${if (enabled) "enabled" else "disabled"}"
    }

    @Synchronized
    fun register(context: Context, listener: ZWAConnectionListener? = null) {
        // The receiver is shared, so a repeat call only adds the listener and never installs a
        // second receiver.
        if (registered) {
            listener?.let { addListener(it) }
            return
        }
        listener?.let { addListener(it) }

        val f = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }

        // Kept so that unregister can hand the same instance back to unregisterReceiver.
        receiver = object : BroadcastReceiver() {
            @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
            override fun onReceive(ctx: Context, intent: Intent) {
                val action = intent.action
                val btEnabled = isBluetoothEnabled(ctx)

                // Handle Bluetooth OFF scenario first
                if (!btEnabled && action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                    // From Android 13 (TIRAMISU) the typed overload is used, older releases use
                    // the untyped one; a broadcast without a device extra is dropped.
                    val btDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    } ?: return

                    val address = btDevice.address
                    val device = ZWABluetoothDevice(
                        name = "Unknown",
                        address = address,
                        deviceType = DeviceType.CLASSIC,
                        isConnected = false
                    )
                    notifyListenersDisconnected(device, DisconnectReason.BLUETOOTH_DISABLED)
                    return
                }


                val btDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                } ?: return

                // Adapter off lets every remaining event through unfiltered; otherwise the name
                // must pass isDeviceSupported, so a null name is dropped even with filtering off.
                if (!isBluetoothEnabled(ctx) || isDeviceSupported(btDevice.name)) {
                    val zd = ZWABluetoothDevice(
                        name = btDevice.name ?: "Unknown",
                        address = btDevice.address,
                        deviceType = DeviceType.CLASSIC,
                        isConnected = (action == BluetoothDevice.ACTION_ACL_CONNECTED)
                    )
                    // Only the two ACL actions are subscribed in the filter, so no other action
                    // reaches this branch.
                    when (action) {
                        BluetoothDevice.ACTION_ACL_CONNECTED -> notifyListenersConnected(zd)
                        BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                            // The adapter state is queried again here, so a disconnect seen while
                            // Bluetooth is on is reported as UNKNOWN_ERROR.
                            val reason = if (!isBluetoothEnabled(ctx)) {
                                DisconnectReason.BLUETOOTH_DISABLED
                            } else {
                                DisconnectReason.UNKNOWN_ERROR
                            }
                            notifyListenersDisconnected(zd, reason)
                        }
                    }
                }
            }
        }

        try {
            // The application context ties the receiver to the process rather than to the caller's
            // Activity.
            context.applicationContext.registerReceiver(receiver, f)
            registered = true
        } catch (e: Exception) {
            e.message
        }
    }

    @Synchronized
    fun unregister(context: Context, listener: ZWAConnectionListener? = null) {
        listener?.let { removeListener(it) }
        // The receiver stays while any listener remains, including those from other register
        // calls; state is reset only if unregisterReceiver does not throw.
        if (listeners.isEmpty() && registered) {
            receiver?.let {
                try {
                    context.applicationContext.unregisterReceiver(it)
                    receiver = null
                    registered = false
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    private fun notifyListenersConnected(device: ZWABluetoothDevice) {
        // Each listener has its own try, so one failing dispatch does not stop the rest.
        listeners.forEach {
            try {
                runOnMainThread { it.onDeviceConnected(device) }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    private fun notifyListenersDisconnected(device: ZWABluetoothDevice, reason: DisconnectReason) {
        listeners.forEach {
            try {
                runOnMainThread { it.onDeviceDisconnected(device, reason) }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    private fun runOnMainThread(f: () -> Unit) {
        // On the main thread the callback runs at once; otherwise a new main-looper Handler posts
        // it to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f()
        } else {
            Handler(Looper.getMainLooper()).post(f)
        }
    }

    // Helper to check if the Bluetooth is enabled
    private fun isBluetoothEnabled(context: Context?): Boolean {
        // A null context, a missing BluetoothManager or a missing adapter all count as Bluetooth
        // off.
        if (context == null) return false
        val btManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return btManager?.adapter?.isEnabled == true
    }

    private fun isDeviceSupported(deviceName: String?): Boolean {
        if (deviceName == null) return false
        if (!filterEnabled) return true
        // For example, "Zebra ws101-h" contains "WS101" ignoring case and passes, while "WS100"
        // matches neither entry.
        return supportedDeviceNames.any { deviceName.contains(it, ignoreCase = true) }
    }
}
