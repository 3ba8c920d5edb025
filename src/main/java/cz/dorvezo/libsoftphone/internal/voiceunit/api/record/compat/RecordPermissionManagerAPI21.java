/*
 * Answers whether audio may be recorded using only the runtime RECORD_AUDIO permission.
 * canRecordAudio returns true at once when the permission is held. Otherwise it hands the
 * permission name and the caller's callback to the injected PermissionRequestCallback and returns
 * false, so any later grant reaches the caller only through that callback.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.record.compat;

import android.Manifest;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.record.RecordPermissionInterrogator;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;
import cz.dorvezo.libsoftphone.permission.Permission;
import cz.dorvezo.libsoftphone.permission.PermissionCallback;

import java.util.Objects;

public class RecordPermissionManagerAPI21 implements RecordPermissionInterrogator, VoiceUnitLogger {

    private final PermissionRequestCallback mPermissionRequestCallback;

    public RecordPermissionManagerAPI21(PermissionRequestCallback onPermissionRequested) {
        Objects.requireNonNull(onPermissionRequested, "permissionRequestCallback must not be null");

        mPermissionRequestCallback = onPermissionRequested;
    }

    private boolean grantedToApp() {
        return Permission.check(android.Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public boolean canRecordAudio(PermissionCallback callback) {
        // Pre-conditions.
        final boolean hasPermission = grantedToApp();

        log().info("requestRecordPermission: grantedToApp=" + hasPermission);

        // Permission is granted.
        if (hasPermission) {
            log().info("requestRecordPermission: returning granted");
            return true;
        }

        // Permission is not granted, request it.
        log().warning("requestRecordPermission: requesting permission");
        mPermissionRequestCallback.invokePermissionRequestCallback(Manifest.permission.RECORD_AUDIO, callback);
        // The caller must not start recording on this false; the request result travels through
        // the callback passed along above.
        return false;
    }

    @Override
    public void recordingStopped() {

    }
}
