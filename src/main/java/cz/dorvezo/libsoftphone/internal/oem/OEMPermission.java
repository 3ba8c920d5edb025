/*
 * Describes a permission that belongs to one OEM. Implementations name that OEM and report a
 * three-way grant result. isOEMRequired checks whether the device's OEM, as reported by
 * OEMProvider, is that same OEM.
 */
package cz.dorvezo.libsoftphone.internal.oem;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Optional;

public interface OEMPermission {
    @NonNull
    OEM getOEM();

    /**
     * Checks if the permission is granted.
     *
     * @param context context to use for permission check
     * @return if the permission is granted or Optional.empty() if not determined.
     */
    @NonNull
    Optional<Boolean> isGranted(@NonNull Context context);

    default boolean isOEMRequired() {
        return OEMProvider.get().oemIs(getOEM());
    }
}
