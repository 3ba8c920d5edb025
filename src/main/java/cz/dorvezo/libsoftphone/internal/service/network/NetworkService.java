/*
 * The device's networks as the SDK sees them: the current kind of network, the properties of each
 * network as they change, a snapshot of interfaces and name servers, the cellular lock and Wi-Fi.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import androidx.lifecycle.LiveData;

import java.util.Map;

import cz.dorvezo.libsoftphone.network.Network;

public interface NetworkService {

    static NetworkService getInstance() {
        return NetworkServiceImpl.getInstance();
    }

    NetworkLock getCellularLock();

    Network getCurrentNetwork();

    LiveData<Map<android.net.Network, NetworkProps>> getNetworkPropsLiveData();

    NetworkSnapshot getNetworkSnapshot();

    WiFiInterrogator getWiFiInterrogator();

    /** Releases every lock the service holds. */
    void unlockAll();
}
