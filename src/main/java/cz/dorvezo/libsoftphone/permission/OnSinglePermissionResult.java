package cz.dorvezo.libsoftphone.permission;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Callback interface to handle the result of a permission request for a single branded permission.
 */
@FunctionalInterface
public interface OnSinglePermissionResult {
    /**
     * Identifies permission status after user responds to the permission request.
     *
     * @param permissionStatus contains information about status of the request for single branded permission
     */
    @MainThread
    void onPermission(@NonNull Permission.Status permissionStatus);
}
