/*
 * The transports a network runs over, from its NetworkCapabilities.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumSet;

public enum NetworkTransportType {
    Cellular(NetworkCapabilities.TRANSPORT_CELLULAR),
    Wifi(NetworkCapabilities.TRANSPORT_WIFI),
    Bluetooth(NetworkCapabilities.TRANSPORT_BLUETOOTH),
    Ethernet(NetworkCapabilities.TRANSPORT_ETHERNET),
    Vpn(NetworkCapabilities.TRANSPORT_VPN);

    private final int mTransport;

    NetworkTransportType(int transport) {
        mTransport = transport;
    }

    @NonNull
    public static EnumSet<NetworkTransportType> fromNetworkCapabilities(@Nullable NetworkCapabilities capabilities) {
        EnumSet<NetworkTransportType> result = EnumSet.noneOf(NetworkTransportType.class);
        if (capabilities != null) {
            for (NetworkTransportType type : values()) {
                if (capabilities.hasTransport(type.mTransport)) {
                    result.add(type);
                }
            }
        }
        return result;
    }
}
