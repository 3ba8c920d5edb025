/*
 * Supplies the app's network services from one ConnectivityManager taken from the application
 * context: a cellular lock, a live map of per-network properties, a Wi-Fi interrogator, and
 * point-in-time queries of the active network. All parts are built once in the constructor, and
 * the getters hand out those same objects. unlockAll releases the Wi-Fi and cellular locks and
 * disposes the properties LiveData. stop does the same and then drops every reference, after which
 * the getters return null.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.network.Network;

import java.util.Map;
import java.util.Objects;

public class NetworkServiceImpl implements NetworkService {
    private static final Log LOG = NetworkLog.createLog(NetworkServiceImpl.class);

    private static final NetworkRequest DEFAULT_OBSERVER_NETWORK_REQUEST = NetworkRequestFactory.createDefaultObserver();

    private ConnectivityManager mConnectivityManager;

    private NetworkPropsLiveData mNetworkPropsLiveData;

    private NetworkLock mCellularNetworkLock;

    private WiFiInterrogator mWiFiInterrogator;

    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * lazily and only once, with the context from AndroidUtil.
     */
    private static final class InstanceHolder {
        private static final NetworkServiceImpl INSTANCE = new NetworkServiceImpl(AndroidUtil.getContext());
    }

    public static NetworkServiceImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public NetworkServiceImpl(Context context) {
        Objects.requireNonNull(context, "Context must not be null");
        // Only the application context is used, so the service and its parts never hold a
        // shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        mConnectivityManager = ContextCompat.getSystemService(applicationContext, ConnectivityManager.class);
        Objects.requireNonNull(mConnectivityManager, "ConnectivityManager must not be null");

        mNetworkPropsLiveData = new NetworkPropsLiveData(mConnectivityManager, DEFAULT_OBSERVER_NETWORK_REQUEST);
        mCellularNetworkLock = new CellularNetworkLock(mConnectivityManager);
        WifiManager wifiManager = ContextCompat.getSystemService(applicationContext, WifiManager.class);
        // Devices without a Wi-Fi service get an interrogator with no Wi-Fi behind it, so this
        // getter never returns null before stop.
        if (wifiManager == null) {
            mWiFiInterrogator = new WiFiInterrogatorNoWiFi();
        } else {
            mWiFiInterrogator = new WiFiInterrogatorImpl(wifiManager);
        }
    }

    @Override
    public NetworkLock getCellularLock() {
        return mCellularNetworkLock;
    }

    @Override
    public Network getCurrentNetwork() {
        // Any connected type other than Wi-Fi is reported as Cellular, and a missing or
        // not-yet-connected network is None. Any exception, including the one raised after stop
        // has cleared the manager, also yields None.
        try {
            NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
                return Network.None;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return Network.Wifi;
            } else {
                return Network.Cellular;
            }
        } catch (Exception ex) {
            LOG.warning("Error getting current network: %s", ex);
            return Network.None;
        }
    }

    @Override
    public LiveData<Map<android.net.Network, NetworkProps>> getNetworkPropsLiveData() {
        return mNetworkPropsLiveData;
    }

    @Override
    public NetworkSnapshot getNetworkSnapshot() {
        return NetworkSnapshotFactory.buildNetworkSnapshot(mConnectivityManager);
    }

    @Override
    public WiFiInterrogator getWiFiInterrogator() {
        return mWiFiInterrogator;
    }

    public void stop() {
        // The locks are released before the fields are cleared, because unlockAll reaches them
        // only through these fields.
        unlockAll();
        mWiFiInterrogator = null;
        mCellularNetworkLock = null;
        mNetworkPropsLiveData = null;
        mConnectivityManager = null;
    }

    @Override
    public void unlockAll() {
        // Each part is null-checked, so unlockAll can run again after stop without failing.
        if (mWiFiInterrogator != null) {
            mWiFiInterrogator.unlockWiFi();
            mWiFiInterrogator.unlockWiFiConnection();
        }
        if (mCellularNetworkLock != null) {
            mCellularNetworkLock.unlock();
        }
        if (mNetworkPropsLiveData != null) {
            mNetworkPropsLiveData.dispose();
        }
    }
}
