/*
 * The kind of network the device is connected through, if any.
 */
package cz.dorvezo.libsoftphone.network;

import cz.dorvezo.ali.JNI;

@JNI
public enum Network {
    None,
    Wifi,
    Cellular
}
