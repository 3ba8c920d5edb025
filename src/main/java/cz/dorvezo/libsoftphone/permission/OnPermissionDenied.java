package cz.dorvezo.libsoftphone.permission;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Represents a callback interface that is invoked when a particular permission request is denied.
 *
 * <p>When implementing this interface, the {@code onPermissionDenied()} method will be called
 * with the name of the permission that was denied. The implementation of this method should
 * handle the situations where a specific action cannot be completed because a required permission
 * has been refused by the user or the system.</p>
 *
 * <p>The callback is executed on the main thread, so UI operations
 * can be performed within the {@code onPermissionDenied()} method.</p>
 *
 * <p>Example usage:</p>
 * <pre>
 * {@code
 * OnPermissionDenied listener = new OnPermissionDenied() {
 *     @Override
 *     public void onPermissionDenied(@NonNull String permissionName) {
 *         // Handle the situation where a permission has been denied
 *         // For example, show a message to user or disable the feature that requires the permission
 *     }
 * };
 * }
 * </pre>
 */
@FunctionalInterface
public interface OnPermissionDenied {

    /**
     * Invoked when a permission request is denied.
     *
     * <p>This method is called on the main thread and provides the name of the permission that was denied.
     * Implementers of this interface should handle the situation where a particular permission is refused,
     * such as by informing the user or disabling the associated feature.</p>
     *
     * @param permissionName The name of the permission that was denied, must not be null.
     */
    @MainThread
    void onPermissionDenied(@NonNull String permissionName);
}
