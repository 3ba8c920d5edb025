/*
 * Plain holder that native code fills through the JNI no-argument constructor and the public
 * fields; both names may be null.
 */
package cz.dorvezo.libsoftphone.data;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

/**
 * Current status of the network connection.
 */
public final class NetworkStatus {
    @Nullable
    @JNI
    public String networkInterfaceName;
    @Nullable
    @JNI
    public String friendlyName;

    @JNI
    public boolean detectedNat;
    @JNI
    public boolean detectedSymmetricNat;

    @JNI
    public NetworkStatus() {
    }
}
