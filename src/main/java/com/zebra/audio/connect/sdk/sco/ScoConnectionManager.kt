/*
 * Routes call audio to a Bluetooth SCO device and reports the outcome to one
 * ScoConnectionListener. start stores the listener, the application context and the AudioManager
 * in singleton fields; stop reads these fields to undo the routing and then clears them, so stop
 * must follow start. On API 31+ start sets the first SCO output as the communication device and
 * answers before it returns. On older versions it registers scoReceiver once and starts SCO, and
 * the broadcasts that arrive later are reported on the main thread.
 */
package com.zebra.audio.connect.sdk.sco

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Manages Bluetooth SCO audio connection setup and lifecycle.
 */
internal object ScoConnectionManager {

    private var scoListener: ScoConnectionListener? = null
    private var audioManager: AudioManager? = null
    private var appContext: Context? = null
    /**
     * Keeps scoReceiver registered at most once and lets stop unregister it only when it is
     * registered, because unregistering a receiver that is not registered throws.
     */
    private var scoRegistered = false

    private val scoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra reads as the default -1 and is reported as UNKNOWN_ERROR. A null
            // intent matches no branch and is ignored.
            when (intent?.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                    runOnMainThread { scoListener?.onScoStarted() }
                }
                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                    // A disconnected state handed over on registering is the sticky one stored
                    // before this start, not a failure of it, so it is not reported.
                    if (!isInitialStickyBroadcast) {
                        runOnMainThread { scoListener?.onScoFailed(ScoError.DISCONNECTED) }
                    }
                }
                AudioManager.SCO_AUDIO_STATE_CONNECTING -> { /* wait */ }
                -1 -> {
                    runOnMainThread { scoListener?.onScoFailed(ScoError.UNKNOWN_ERROR) }
                }
            }
        }
    }

    /**
     * Runs [action] on the main thread. Uses the calling thread if already on main,
     * otherwise posts to the main thread via a [Handler].
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            // A new Handler is made on each call, so callbacks from other threads are queued and
            // run after the current main-thread work.
            Handler(Looper.getMainLooper()).post { action() }
        }
    }

    /**
     * Starts Bluetooth SCO audio connection.
     * @param context any context (Activity or Service)
     * @param scoListener callback for success/failure
     */
    fun start(context: Context, scoListener: ScoConnectionListener) {
        this.scoListener = scoListener
        this.appContext = context.applicationContext
        // appContext was assigned on the line above, so the cast sees a real service lookup.
        audioManager = appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Modern path: use setCommunicationDevice (API 31+)
            val am = audioManager
            // Only output devices are scanned, and the first one of type TYPE_BLUETOOTH_SCO wins.
            // If none is found, the result is BLUETOOTH_DISABLED.
            val scoDevice: AudioDeviceInfo? = am?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                ?.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
            if (scoDevice != null) {
                val success = audioManager?.setCommunicationDevice(scoDevice) ?: false
                if (success) {
                    // On this path the listener is called directly on the caller's thread, not
                    // through runOnMainThread.
                    this.scoListener?.onScoStarted()
                } else {
                    this.scoListener?.onScoFailed(ScoError.UNKNOWN_ERROR)
                }
            } else {
                this.scoListener?.onScoFailed(ScoError.BLUETOOTH_DISABLED)
            }
        } else {
            // Legacy path: use startBluetoothSco
            if (!scoRegistered) {
                appContext?.registerReceiver(
                    scoReceiver,
                    IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                )
                scoRegistered = true
            }
            // No result is given here; scoReceiver reports it later through the broadcast.
            audioManager?.startBluetoothSco()
            audioManager?.isBluetoothScoOn = true
        }
    }

    /**
     * Stops Bluetooth SCO audio connection and releases resources.
     */
    fun stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager?.clearCommunicationDevice()
        } else {
            if (scoRegistered) {
                // This must run before appContext is cleared below, since unregistering needs the
                // context that registered the receiver.
                appContext?.unregisterReceiver(scoReceiver)
                scoRegistered = false
            }
            audioManager?.stopBluetoothSco()
            audioManager?.isBluetoothScoOn = false
        }
        // Once these fields are cleared, a repeated stop only makes null-safe calls.
        scoListener = null
        audioManager = null
        appContext = null
    }
}
