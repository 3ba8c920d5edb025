/*
 * The Wi-Fi interrogator of a device without Wi-Fi: there is nothing to release.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

public class WiFiInterrogatorNoWiFi implements WiFiInterrogator {
    @Override
    public void unlockWiFi() {
    }

    @Override
    public void unlockWiFiConnection() {
    }
}
