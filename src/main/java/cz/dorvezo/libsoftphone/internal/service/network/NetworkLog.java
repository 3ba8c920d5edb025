/*
 * Logs of the network service, named "Network." and the class name.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;

public final class NetworkLog {
    private NetworkLog() {
    }

    @NonNull
    public static Log createLog(@NonNull Class<?> cls) {
        return new Log("Network." + cls.getSimpleName());
    }
}
