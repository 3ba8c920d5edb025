/*
 * STAND-IN for the entry point of the Zebra wireless audio SDK (the device SDK's own facade is not
 * in the tree). It wires the SDK parts that are (connection monitor, AT command receiver and
 * sender, SCO manager) for the modules asked for, and hands their events to the one listener of
 * each kind the app sets. Without a paired badge nothing ever arrives.
 */
package com.zebra.audio.connect.sdk

import android.content.Context
import com.zebra.audio.connect.sdk.command.ATCommandSender
import com.zebra.audio.connect.sdk.connection.ConnectionMonitor
import com.zebra.audio.connect.sdk.connection.ZWAConnectionListener
import com.zebra.audio.connect.sdk.event.ButtonState
import com.zebra.audio.connect.sdk.event.VoiceTriggerType
import com.zebra.audio.connect.sdk.event.ZWAButton
import com.zebra.audio.connect.sdk.event.ZWAButtonEventListener
import com.zebra.audio.connect.sdk.event.ZWAVoiceTriggerListener
import com.zebra.audio.connect.sdk.sco.ScoConnectionListener
import com.zebra.audio.connect.sdk.sco.ScoConnectionManager
import com.zebra.audio.connect.sdk.util.Logger

object ZebraAudioConnectSDK {

    enum class Module { CONNECTION, SCO, VOICE, BUTTONS }

    private const val TAG = "ZebraAudioConnectSDK"

    private var context: Context? = null
    private var modules: Set<Module> = emptySet()
    private var buttonEventListener: ZWAButtonEventListener? = null
    private var voiceTriggerListener: ZWAVoiceTriggerListener? = null
    private var scoListener: ScoConnectionListener? = null

    fun initialize(context: Context, modules: Set<Module>) {
        this.context = context.applicationContext
        this.modules = modules
        if (Module.CONNECTION in modules) ConnectionMonitor.register(context.applicationContext)
        if (Module.BUTTONS in modules || Module.VOICE in modules) {
            ATCommandReceiver.register(context.applicationContext)
            ATCommandSender.initializeBluetoothProxy(context.applicationContext)
        }
    }

    fun setConnectionListener(listener: ZWAConnectionListener) = ConnectionMonitor.addListener(listener)

    fun setButtonEventListener(listener: ZWAButtonEventListener?) {
        buttonEventListener = listener
    }

    fun setVoiceTriggerListener(listener: ZWAVoiceTriggerListener?) {
        voiceTriggerListener = listener
    }

    fun setScoListener(listener: ScoConnectionListener?) {
        scoListener = listener
    }

    fun startScoConnection() {
        val context = context ?: return
        val listener = scoListener ?: return
        if (Module.SCO in modules) ScoConnectionManager.start(context, listener)
    }

    fun stopScoConnection() = ScoConnectionManager.stop()

    fun dispatchButtonEvent(button: ZWAButton, state: ButtonState) {
        if (Module.BUTTONS in modules) buttonEventListener?.onButtonEvent(button, state)
    }

    fun dispatchVoiceEvent(triggerType: VoiceTriggerType) {
        if (Module.VOICE in modules) voiceTriggerListener?.onVoiceTriggerDetected(triggerType)
    }

    /** A tone command's outcome; 1 is a failure. */
    fun dispatchToneEvent(status: Int) = Logger.d(TAG, "Tone event $status")

    /** A vibration command's outcome; 1 is a failure. */
    fun dispatchVibrationEvent(status: Int) = Logger.d(TAG, "Vibration event $status")
}
