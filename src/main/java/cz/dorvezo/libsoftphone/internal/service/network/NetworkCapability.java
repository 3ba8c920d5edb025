/*
 * What a network offers, from its NetworkCapabilities.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumSet;

public enum NetworkCapability {
    Internet(NetworkCapabilities.NET_CAPABILITY_INTERNET),
    Validated(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
    NotMetered(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
    NotRoaming(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);

    private final int mCapability;

    NetworkCapability(int capability) {
        mCapability = capability;
    }

    @NonNull
    public static EnumSet<NetworkCapability> fromNetworkCapabilities(@Nullable NetworkCapabilities capabilities) {
        EnumSet<NetworkCapability> result = EnumSet.noneOf(NetworkCapability.class);
        if (capabilities != null) {
            for (NetworkCapability capability : values()) {
                if (capabilities.hasCapability(capability.mCapability)) {
                    result.add(capability);
                }
            }
        }
        return result;
    }
}
