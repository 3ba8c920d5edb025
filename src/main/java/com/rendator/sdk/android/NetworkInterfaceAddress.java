package com.rendator.sdk.android;

/**
 * One address of a network interface that is up, as AndroidNetworking hands it to the native side.
 */
class NetworkInterfaceAddress {
    final String interfaceName;
    final String address;
    final boolean isIpv6;
    final boolean isLoopback;
    final boolean isLinkLocal;

    NetworkInterfaceAddress(String interfaceName, String address, boolean isIpv6, boolean isLoopback, boolean isLinkLocal) {
        this.interfaceName = interfaceName;
        this.address = address;
        this.isIpv6 = isIpv6;
        this.isLoopback = isLoopback;
        this.isLinkLocal = isLinkLocal;
    }
}
