package cz.dorvezo.libsoftphone.permission;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Interface for handling the result of a permission request.
 * This is functional interface with its single method {@link #onPermission(AggregatePermissionResult)}
 * which is called with the aggregated result of the requested permissions.
 */
@FunctionalInterface
public interface OnPermissionResult {
    /**
     * Called when a permission request result is available.
     * This method is called on the main thread.
     *
     * @param result The result of the permission request, encapsulated in an {@link AggregatePermissionResult} instance.
     */
    @MainThread
    void onPermission(@NonNull AggregatePermissionResult result);
}
