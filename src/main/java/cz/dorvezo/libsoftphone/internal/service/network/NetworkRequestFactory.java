/*
 * The network requests of the network service: any network with internet access to observe, and
 * a cellular network with internet access to hold up.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

public final class NetworkRequestFactory {
    private NetworkRequestFactory() {
    }

    @NonNull
    public static NetworkRequest createDefaultObserver() {
        return new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
    }

    @NonNull
    public static NetworkRequest createCellularLock() {
        return new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
    }
}
