/*
 * Makes the logs of the privileged-process parts, each named "Privileged." and its class name.
 */
package cz.dorvezo.libsoftphone.internal.process;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;

final class PrivilegedLogProvider {
    private PrivilegedLogProvider() {
    }

    @NonNull
    static Log createLog(@NonNull Class<?> cls) {
        return new Log("Privileged." + cls.getSimpleName());
    }
}
