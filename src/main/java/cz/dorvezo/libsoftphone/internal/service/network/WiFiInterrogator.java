/*
 * Wi-Fi as the network service holds it: the locks it may keep on the radio and on the connection
 * are released through here.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

public interface WiFiInterrogator {
    /** Releases the lock keeping the Wi-Fi radio awake, if held. */
    void unlockWiFi();

    /** Releases the request keeping a Wi-Fi connection up, if held. */
    void unlockWiFiConnection();
}
