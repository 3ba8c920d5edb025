/*
 * Told the status a permission ended up with after it was checked or requested.
 */
package cz.dorvezo.libsoftphone.permission;

import androidx.annotation.NonNull;

@FunctionalInterface
public interface PermissionCallback {
    void onResult(@NonNull Permission.Status status);
}
