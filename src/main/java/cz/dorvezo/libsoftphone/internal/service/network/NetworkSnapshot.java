/*
 * The interfaces and name servers of the device's networks at one moment.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.List;

import cz.dorvezo.ali.net.InterfaceInfo;

public final class NetworkSnapshot {
    @NonNull
    private final List<InterfaceInfo> mNetworkInterfaces;
    @NonNull
    private final List<InetAddress> mNameServers;

    public NetworkSnapshot(@NonNull List<InterfaceInfo> networkInterfaces, @NonNull List<InetAddress> nameServers) {
        mNetworkInterfaces = networkInterfaces;
        mNameServers = nameServers;
    }

    @NonNull
    public List<InterfaceInfo> getNetworkInterfaces() {
        return mNetworkInterfaces;
    }

    @NonNull
    public List<InetAddress> getNameServers() {
        return mNameServers;
    }
}
