/*
 * Answers whether audio may be recorded now, asking for the permission when it is missing, and
 * releases what recording held once it stops.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.record;

import cz.dorvezo.libsoftphone.permission.PermissionCallback;

public interface RecordPermissionInterrogator {

    /**
     * True when recording may start now; false otherwise, in which case the callback may later
     * hear the outcome of a permission request.
     */
    boolean canRecordAudio(PermissionCallback callback);

    void recordingStopped();

    /** Asks the user for a runtime permission on behalf of the voice unit. */
    interface PermissionRequestCallback {
        void invokePermissionRequestCallback(String permission, PermissionCallback callback);
    }
}
