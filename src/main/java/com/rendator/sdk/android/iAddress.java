package com.rendator.sdk.android;

/**
 * A resolved address as raw bytes with their length (4 for IPv4, 16 for IPv6).
 */
class iAddress {
    final int length;
    final byte[] address;

    iAddress(int length, byte[] address) {
        this.length = length;
        this.address = address;
    }
}
