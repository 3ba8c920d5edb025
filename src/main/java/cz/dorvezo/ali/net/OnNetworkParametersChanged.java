/*
 * The engine's callback for changes of the network parameters (networks, addresses, name
 * servers).
 */
package cz.dorvezo.ali.net;

import cz.dorvezo.ali.JNI;

@JNI
public interface OnNetworkParametersChanged {
    @JNI
    void run();
}
