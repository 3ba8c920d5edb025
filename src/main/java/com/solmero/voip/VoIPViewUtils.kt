/*
 * Builds the audio output choices for a VoIP call and maps route constants and disconnect codes to
 * display resources. getAudioOptions picks one of three strategies by API level and presenter
 * state. It turns each available route into a DialogItem through createDialogItem, which relies on
 * getAudioRouteName and getAudioRouteDrawable. Both lookups throw for any route besides earpiece,
 * speaker, wired headset and Bluetooth.
 */
package com.solmero.voip

import android.Manifest
import android.content.Context
import android.content.res.Resources
import android.media.AudioDeviceInfo
import android.os.Build
import android.telecom.CallAudioState
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solmero.R
import com.solmero.utils.TTUtilsForPermissions
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.voip.states.CallPresenter

object VoIPViewUtils {

    /**
     * Pairs the route constant with its localized name and icon; any other route throws
     * IllegalArgumentException from the lookups.
     */
    private fun createDialogItem(
            audioRoute: Int,
            resources: Resources
    ): DialogItem {
        val name = resources.getString(getAudioRouteName(audioRoute))
        val drawable = getAudioRouteDrawable(audioRoute)
        return DialogItem(audioRoute, name, drawable)
    }

    /**
     * Returns a list of valid audio output options in a VoIP call. Will only return options
     * accessible to the user in the current state of the call.
     */
    fun getAudioOptions(presenter: CallPresenter, resources: Resources): List<DialogItem> {
        val audioValues = mutableListOf<DialogItem>()
        val sdk = Build.VERSION.SDK_INT

        val connection = presenter.connection
        // This branch needs a non-null connection as well as API 26; without a connection, the
        // device-list branch below runs instead. A missing audio state returns the empty list.
        if (sdk >= 26 && connection != null) {
            // New implementation available in API 26+
            val state = connection.callAudioState ?: return audioValues
            // Each route is tested by masking its bit in supportedRouteMask; the earpiece also
            // needs the presenter's permission flag.
            if (presenter.isEarpieceAudioAllowed &&
                (state.supportedRouteMask and CallAudioState.ROUTE_EARPIECE) != 0) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_EARPIECE, resources))
            }
            if ((state.supportedRouteMask and CallAudioState.ROUTE_SPEAKER) != 0) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_SPEAKER, resources))
            }
            if ((state.supportedRouteMask and CallAudioState.ROUTE_WIRED_HEADSET) != 0) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_WIRED_HEADSET, resources))
            }
            // On API 28+ with an activity, Bluetooth items come one per device and the mask's
            // Bluetooth bit is not consulted. If BLUETOOTH_CONNECT is missing on API 31+, no
            // Bluetooth item is added at all.
            val activity = presenter.activity
            // Add each bluetooth device individually because we may want to show names in the UI
            if (sdk >= 28 && activity != null) {
                // API 31 has special permission for showing bluetooth devices
                val canShowBluetoothDeviceNames = sdk < 31 ||
                    TTUtilsForPermissions.isPermissionGranted(
                        activity,
                        Manifest.permission.BLUETOOTH_CONNECT)
                if (canShowBluetoothDeviceNames) {
                    // All these items share ROUTE_BLUETOOTH and differ only by device name, so two
                    // headsets give two items.
                    state.supportedBluetoothDevices.forEach {
                        audioValues.add(DialogItem(
                            CallAudioState.ROUTE_BLUETOOTH,
                            it.name,
                            getAudioRouteDrawable(CallAudioState.ROUTE_BLUETOOTH),
                        ))
                    }
                }
            } else if ((state.supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH) != 0) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_BLUETOOTH, resources))
            }
        } else if (sdk >= 23) {
            // Availability here comes from the output devices VoIPManager reports, with each
            // device type mapped to a call route.
            val devices = VoIPManager.getOutputDevices()
            // Support for API 23 and up
            if (presenter.isEarpieceAudioAllowed && devices.any {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
            ) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_EARPIECE, resources))
            }
            if (devices.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_SPEAKER, resources))
            }
            // Wired headsets, wired headphones and USB headsets collapse into one wired item.
            if (devices.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                it.type == AudioDeviceInfo.TYPE_USB_HEADSET }
            ) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_WIRED_HEADSET, resources))
            }
            // Only SCO devices count, and one generic Bluetooth item is added however many are
            // present.
            if (devices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_BLUETOOTH, resources))
            }
        } else {
            // This is a "best effort" below API 23
            if (presenter.isEarpieceAudioAllowed) {
                audioValues.add(createDialogItem(CallAudioState.ROUTE_EARPIECE, resources))
            }
            // With no device query the speaker is always offered, so this branch never returns an
            // empty list.
            audioValues.add(createDialogItem(CallAudioState.ROUTE_SPEAKER, resources))
        }
        return audioValues
    }

    /**
     * With treatEarpieceAsSpeaker set, the earpiece recurses once into the speaker case and gets
     * its icon. Other routes ignore the flag, and unknown routes throw.
     */
    @DrawableRes
    @Suppress("deprecation")
    fun getAudioRouteDrawable(
        audioRoute: Int,
        treatEarpieceAsSpeaker: Boolean = false
    ): Int {
        return when (audioRoute) {
            CallAudioState.ROUTE_EARPIECE -> if (treatEarpieceAsSpeaker) {
                getAudioRouteDrawable(
                        CallAudioState.ROUTE_SPEAKER) } else {
                R.drawable.ic_phone_in_talk
            }
            CallAudioState.ROUTE_SPEAKER -> R.drawable.ic_unmute
            CallAudioState.ROUTE_WIRED_HEADSET -> R.drawable.ic_headset_mic
            CallAudioState.ROUTE_BLUETOOTH -> R.drawable.ic_bluetooth
            else -> throw IllegalArgumentException("Unexpected audio route: $audioRoute")
        }
    }

    /**
     * Returns the label string resource for a route; unknown routes throw, as in the icon lookup.
     */
    @StringRes
    @Suppress("Deprecation")
    fun getAudioRouteName(audioRoute: Int): Int {
        return when (audioRoute) {
            CallAudioState.ROUTE_EARPIECE -> R.string.handset_mode
            CallAudioState.ROUTE_SPEAKER -> R.string.speakerphone
            CallAudioState.ROUTE_WIRED_HEADSET -> R.string.wired_headset
            CallAudioState.ROUTE_BLUETOOTH -> R.string.bluetooth
            else -> throw IllegalArgumentException("Unexpected audio route: $audioRoute")
        }
    }

    /**
     * Converts the disconnect reason code to a user-readable string.
     */
    fun getDisconnectReasonString(
        context: Context,
        disconnectReason: Int
    ): String? {
        // Codes 2 and 16 share the same text, and any unlisted code returns null.
        return when (disconnectReason) {
            2 -> context.getString(R.string.voip_call_ended_failed)
            4 -> context.getString(R.string.voip_call_ended_timeout)
            10 -> context.getString(R.string.call_ended)
            11 -> context.getString(R.string.voip_call_ended_hung_up)
            12 -> context.getString(R.string.user_is_busy)
            13 -> context.getString(R.string.voip_call_ended_cancelled)
            14 -> context.getString(
                    R.string.voip_call_ended_transferred)
            15 -> context.getString(
                    R.string.voip_call_ended_elsewhere)
            16 -> context.getString(R.string.voip_call_ended_failed)
            else -> null
        }
    }
}
