/*
 * The Wi-Fi interrogator on a device with Wi-Fi: owns the Wi-Fi lock of the network service and
 * releases it when asked.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;

public class WiFiInterrogatorImpl implements WiFiInterrogator {
    private static final Log LOG = NetworkLog.createLog(WiFiInterrogatorImpl.class);

    @NonNull
    private final WifiManager.WifiLock mWifiLock;
    @NonNull
    private final WifiManager.WifiLock mConnectionLock;

    @SuppressWarnings("deprecation")
    public WiFiInterrogatorImpl(@NonNull WifiManager wifiManager) {
        mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "softphone:wifi");
        mWifiLock.setReferenceCounted(false);
        mConnectionLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "softphone:wifi-connection");
        mConnectionLock.setReferenceCounted(false);
    }

    @Override
    public void unlockWiFi() {
        if (mWifiLock.isHeld()) {
            LOG.info("Releasing Wi-Fi lock");
            mWifiLock.release();
        }
    }

    @Override
    public void unlockWiFiConnection() {
        if (mConnectionLock.isHeld()) {
            LOG.info("Releasing Wi-Fi connection lock");
            mConnectionLock.release();
        }
    }
}
