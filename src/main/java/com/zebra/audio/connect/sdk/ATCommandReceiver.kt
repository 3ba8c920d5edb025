/*
 * Listens for Bluetooth headset vendor-specific event broadcasts and turns their arguments into
 * button and voice events. onReceive reads the command and argument extras and flattens them into
 * trimmed comma-split tokens. handleVendorCommands then routes on the first token. A press starts
 * a one-second timer on the main-thread handler that reports a long press unless a release cancels
 * it first. register must run before anything is delivered, and unregister cancels pending timers
 * and clears button state.
 */
package com.zebra.audio.connect.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.zebra.audio.connect.sdk.event.ButtonState
import com.zebra.audio.connect.sdk.event.VoiceTriggerType
import com.zebra.audio.connect.sdk.event.ZWAButton

internal object ATCommandReceiver : BroadcastReceiver() {

    /**
     * Set only after registerReceiver succeeds, so a failed register call can be retried.
     */
    private var registered = false

    /**
     * Marks pressed buttons; onLongPressTimeout checks only for the key, and unregister clears it.
     */
    private val pressTimes = mutableMapOf<ZWAButton, Long>()

    /**
     * Timers run on the main looper, so onLongPressTimeout runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds at most one pending long-press runnable per button, so a release or repeat press can
     * cancel it.
     */
    private val longPressTasks = mutableMapOf<ZWAButton, Runnable>()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return

        val vendorCmd = intent.getStringExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_CMD")
        // Commands whose text lacks +ANDROID are dropped before the arguments are read.
        if (vendorCmd == null || !vendorCmd.contains("+ANDROID")) return

        // Array elements become strings with nulls removed, a string stays as is, and any other
        // value uses toString. A missing bundle or extra gives an empty list, and a read failure
        // ends handling.
        val args = try {
            intent.extras?.let { bundle ->
                bundle.get("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_ARGS")?.let { arg ->
                    when (arg) {
                        is Array<*> -> arg.filterNotNull().map { it.toString() }
                        is String -> listOf(arg)
                        else -> listOf(arg.toString())
                    }
                } ?: emptyList()
            } ?: emptyList()
        } catch (e: Exception) {
            e.message
            return
        }

        if (args.isNotEmpty()) {
            handleVendorCommands(args)
        }
    }

    private fun handleVendorCommands(parts: List<String>) {
        // Arguments may hold several comma-separated tokens, e.g. ["XHSTBUTTON,2", " P"] becomes
        // XHSTBUTTON, 2, P after trimming.
        val splitParts = mutableListOf<String>()
        parts.forEach { part ->
            splitParts.addAll(part.split(","))
        }

        val cleanParts = splitParts.map { it.trim() }

        if (cleanParts.isEmpty()) return
        // Unknown first tokens match no branch and are ignored.
        val vender = cleanParts[0]

        try {
            when (vender) {
                "XHSTBUTTON", "XHSTBUTTONSDK" -> {
                    // An unparsable id, or one that fromId does not map, is ignored.
                    if (cleanParts.size >= 3) {
                        val buttonId = cleanParts[1].toIntOrNull()
                        val phase = cleanParts[2]
                        if (buttonId != null) {
                            val button = ZWAButton.fromId(buttonId)
                            if (button != null) {
                                // The phase is matched case-insensitively, so "p" also counts as a
                                // press.
                                when (phase.uppercase()) {
                                    "P" -> {
                                        ZebraAudioConnectSDK.dispatchButtonEvent(button, ButtonState.PRESS)
                                        pressTimes[button] = System.currentTimeMillis()
                                        // Reports a long press unless the release arrives within one second.
                                        val runnable = Runnable { onLongPressTimeout(button) }
                                        // Cancelling an earlier timer restarts the one-second
                                        // window on a repeated press instead of stacking two
                                        // long-press reports.
                                        longPressTasks[button]?.let { handler.removeCallbacks(it) }
                                        longPressTasks[button] = runnable
                                        handler.postDelayed(runnable, 1000L)
                                    }
                                    "R" -> {
                                        // A release within 1000 ms cancels the long press. After
                                        // that, LONG_PRESS has already been sent and RELEASE
                                        // follows it.
                                        longPressTasks[button]?.let { handler.removeCallbacks(it) }
                                        longPressTasks.remove(button)
                                        ZebraAudioConnectSDK.dispatchButtonEvent(button, ButtonState.RELEASE)
                                    }
                                    else -> {
                                        // Other phase codes go through ButtonState.fromCode and
                                        // leave the timers untouched.
                                        val state = ButtonState.fromCode(phase)
                                        ZebraAudioConnectSDK.dispatchButtonEvent(button, state)
                                    }
                                }
                            }
                        }
                    }
                }

                "XHSTVOICESDK" -> {
                    // Voice events need only a numeric type id in the second token.
                    if (cleanParts.size >= 2) {
                        val typeId = cleanParts[1].toIntOrNull()
                        if (typeId != null) {
                            val triggerType = VoiceTriggerType.fromId(typeId)
                            if (triggerType != null) {
                                ZebraAudioConnectSDK.dispatchVoiceEvent(triggerType)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    private fun onLongPressTimeout(button: ZWAButton) {
        // Nothing is sent once unregister has cleared pressTimes.
        if (pressTimes.containsKey(button)) {
            ZebraAudioConnectSDK.dispatchButtonEvent(button, ButtonState.LONG_PRESS)
            button.toString()
        }
    }

    @Synchronized
    fun register(context: Context) {
        try {
            // Returning early prevents the same receiver from being registered twice.
            if (registered) return
            val intentFilter = IntentFilter("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT")
            intentFilter.addCategory("android.bluetooth.headset.intent.category.companyid.224")
            context.registerReceiver(this, intentFilter)
            registered = true
        } catch (e: Exception) {
            e.message
        }
    }

    @Synchronized
    fun unregister(context: Context) {
        if (!registered) return
        try {
            // Timers are cancelled before removal, so no long press is reported after
            // unregistering.
            longPressTasks.values.forEach { handler.removeCallbacks(it) }
            longPressTasks.clear()
            pressTimes.clear()
            context.unregisterReceiver(this)
            registered = false
        } catch (e: Exception) {
            e.message
            // The flag is reset even when unregisterReceiver throws, so a later register call
            // registers again.
            registered = false
        }
    }
}
