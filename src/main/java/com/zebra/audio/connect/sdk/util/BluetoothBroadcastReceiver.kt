/*
 * Turns Bluetooth adapter state broadcasts and SCO audio state broadcasts into boolean callbacks.
 * It reacts only to the actions that its registering filter delivers.
 */
package com.zebra.audio.connect.sdk.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * A generic BroadcastReceiver for Bluetooth and SCO state changes.
 */
class BluetoothBroadcastReceiver(
    private val onBluetoothStateChange: ((Boolean) -> Unit)? = null,
    private val onScoStateChanged: ((Boolean) -> Unit)? = null
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents and any other actions fall through and invoke nothing.
        when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // Only STATE_ON gives true. Turning-on and turning-off states and the ERROR
                // default all give false.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                onBluetoothStateChange?.invoke(state == BluetoothAdapter.STATE_ON)
            }
            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                // Connecting, disconnected and a missing extra (-1) all report false.
                val scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                onScoStateChanged?.invoke(scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED)
            }
        }
    }
}
