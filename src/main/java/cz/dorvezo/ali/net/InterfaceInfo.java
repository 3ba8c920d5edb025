/*
 * One address of a network interface, handed to the engine: the interface name, the address with
 * its prefix length, and the handle of the network it belongs to.
 */
package cz.dorvezo.ali.net;

import androidx.annotation.NonNull;

import java.net.InetAddress;

import cz.dorvezo.ali.JNI;

@JNI
public class InterfaceInfo {
    @JNI
    @NonNull
    public final String name;
    @JNI
    @NonNull
    public final InetAddress address;
    @JNI
    public final int prefixLength;
    @JNI
    public final long networkHandle;

    public InterfaceInfo(@NonNull String name, @NonNull InetAddress address, int prefixLength, long networkHandle) {
        this.name = name;
        this.address = address;
        this.prefixLength = prefixLength;
        this.networkHandle = networkHandle;
    }
}
