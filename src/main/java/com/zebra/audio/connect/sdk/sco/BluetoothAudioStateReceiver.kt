/*
 * Singleton broadcast receiver that tracks Bluetooth headset SCO audio state. It turns each
 * ACTION_AUDIO_STATE_CHANGED broadcast into a callback on one optional ScoStateListener. Callers
 * register it with a Context, set a listener through setListener in any order, and later
 * unregister it, with the registered flag keeping both steps idempotent. Only the connected and
 * disconnected states reach the listener; the connecting and unknown states are only logged.
 */
package com.zebra.audio.connect.sdk.sco

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zebra.audio.connect.sdk.util.Logger

/**
 * Receiver for Bluetooth headset profile audio state changes.
 *
 * Receives [BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED] broadcasts
 * and forwards state changes (CONNECTED, DISCONNECTED, CONNECTING)
 * to a [ScoStateListener].
 *
 * Register to begin receiving SCO audio state updates.
 */
object BluetoothAudioStateReceiver : BroadcastReceiver() {

    /**
     * Listener interface for reacting to SCO audio state changes.
     */
    interface ScoStateListener {
        /** Called when SCO audio connection is established. */
        fun onScoAudioConnected()
        /** Called when SCO audio connection is lost. */
        fun onScoAudioDisconnected()
    }

    /**
     * Guards against registering or unregistering this single shared instance twice; it is read
     * and written only inside the synchronized register and unregister.
     */
    private var registered = false

    /** Optional listener to handle SCO audio state changes. */
    private var scoStateListener: ScoStateListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Also returns on a null intent, because the safe call yields null, which never equals the
        // action constant.
        if (intent?.action != BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED) return

        // API 33 and later use the typed getParcelableExtra overload, and older releases fall back
        // to the deprecated untyped one.
        val device: BluetoothDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                BluetoothDevice.EXTRA_DEVICE,
                BluetoothDevice::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        }
        val deviceName = device?.name ?: "Unknown"
        // A missing EXTRA_STATE defaults to disconnected, so such a broadcast still triggers
        // onScoAudioDisconnected on the listener.
        val state = intent.getIntExtra(
            BluetoothProfile.EXTRA_STATE,
            BluetoothHeadset.STATE_AUDIO_DISCONNECTED
        )

        val stateStr = when (state) {
            BluetoothHeadset.STATE_AUDIO_CONNECTED -> {
                Logger.i("BluetoothAudioStateReceiver", "SCO audio connected from device: $deviceName")
                scoStateListener?.onScoAudioConnected()
                "STATE_AUDIO_CONNECTED"
            }
            BluetoothHeadset.STATE_AUDIO_DISCONNECTED -> {
                Logger.i("BluetoothAudioStateReceiver", "SCO audio disconnected from device: $deviceName")
                scoStateListener?.onScoAudioDisconnected()
                "STATE_AUDIO_DISCONNECTED"
            }
            // Connecting is a transitional state, so it is logged but not forwarded; the listener
            // only sees the final connected or disconnected outcome.
            BluetoothHeadset.STATE_AUDIO_CONNECTING -> {
                Logger.d("BluetoothAudioStateReceiver", "SCO audio connecting from device: $deviceName")
                "STATE_AUDIO_CONNECTING"
            }
            else -> "UNKNOWN_STATE ($state)"
        }

        Logger.d("BluetoothAudioStateReceiver", "SCO Audio State: $stateStr for device: $deviceName")
    }

    /**
     * Register this receiver to listen for SCO audio state changes.
     */
    @Synchronized
    fun register(context: Context) {
        try {
            if (!registered) {
                // Registered without a Handler, so onReceive runs on the main thread of the
                // registering process.
                context.registerReceiver(
                    this,
                    IntentFilter(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
                )
                registered = true
                Logger.d("BluetoothAudioStateReceiver", "ScoStateReceiver registered")
            }
        } catch (e: Exception) {
            // A failed registration leaves registered false, so a later call tries again.
            Logger.e("BluetoothAudioStateReceiver", "Failed to register ScoStateReceiver: ${e.message}")
        }
    }

    /**
     * Sets the listener that handles SCO audio state changes.
     */
    fun setListener(listener: ScoStateListener?) {
        scoStateListener = listener
    }

    /**
     * Unregister this receiver from SCO audio state change events.
     */
    @Synchronized
    fun unregister(context: Context) {
        try {
            if (registered) {
                context.unregisterReceiver(this)
                registered = false
                Logger.d("BluetoothAudioStateReceiver", "ScoStateReceiver unregistered")
            }
        } catch (e: Exception) {
            Logger.e("BluetoothAudioStateReceiver", "Failed to unregister ScoStateReceiver: ${e.message}")
            // Clears the flag even when unregisterReceiver throws, for example if the receiver was
            // never registered with this context, so the next register call registers again.
            registered = false
        }
    }
}
