/*
 * Maps the chosen SDK modules to Android permission names and checks them against the current
 * grants. Both public checks build the same list through permissionsForModules.
 * getMissingPermissions keeps the permissions that are not granted, and hasRequiredPermissions
 * demands that all of them are granted.
 */
package com.zebra.audio.connect.sdk.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.zebra.audio.connect.sdk.ZebraAudioConnectSDK

/**
 * Utility for checking and describing required Bluetooth/audio permissions.
 * Consumers must request these permissions themselves before using the corresponding SDK modules.
 */
object PermissionHelper {

    /**
     * Returns the list of permissions required by the provided [modules].
     */
    private fun permissionsForModules(modules: Set<ZebraAudioConnectSDK.Module>): Array<String> {
        // A set drops duplicates: choosing CONNECTION, BUTTONS and VOICE still adds
        // BLUETOOTH_CONNECT once.
        val permissions = mutableSetOf<String>()

        // Below API 31 no Bluetooth permission is listed at all, so CONNECTION, BUTTONS and VOICE
        // alone give an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (modules.contains(ZebraAudioConnectSDK.Module.CONNECTION) ||
                modules.contains(ZebraAudioConnectSDK.Module.BUTTONS) ||
                modules.contains(ZebraAudioConnectSDK.Module.VOICE)
            ) {
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }

        // For example, {SCO, BUTTONS} on API 33 yields BLUETOOTH_CONNECT, RECORD_AUDIO and
        // MODIFY_AUDIO_SETTINGS.
        if (modules.contains(ZebraAudioConnectSDK.Module.SCO)) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
            // MODIFY_AUDIO_SETTINGS is a normal permission (no runtime request needed)
            permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        }

        return permissions.toTypedArray()
    }

    /**
     * Checks which permissions from the given [modules] are already granted.
     * Returns an array of permissions that are NOT yet granted.
     *
     * @param context any context
     * @param modules the SDK modules to check permissions for
     */
    fun getMissingPermissions(
        context: Context,
        modules: Set<ZebraAudioConnectSDK.Module>
    ): Array<String> {
        // An empty module set, or one that needs nothing on this API level, returns an empty
        // array.
        return permissionsForModules(modules).filter { permission ->
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
    }

    /**
     * Checks whether all permissions required by the given [modules] are granted.
     *
     * @param context any context
     * @param modules the SDK modules to check permissions for
     */
    fun hasRequiredPermissions(
        context: Context,
        modules: Set<ZebraAudioConnectSDK.Module>
    ): Boolean {
        // If no permissions are required, all returns true, so an empty module set counts as fully
        // granted.
        return permissionsForModules(modules).all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
