/*
 * The properties of the networks that match a request, kept current while observed; dispose stops
 * listening for good.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.Map;

import cz.dorvezo.ali.Log;

public class NetworkPropsLiveData extends LiveData<Map<Network, NetworkProps>> {
    private static final Log LOG = NetworkLog.createLog(NetworkPropsLiveData.class);

    @NonNull
    private final ConnectivityManager mConnectivityManager;
    @NonNull
    private final NetworkRequest mNetworkRequest;
    private NetworkChangedCallback mCallback = null;
    private boolean mDisposed = false;

    public NetworkPropsLiveData(@NonNull ConnectivityManager connectivityManager, @NonNull NetworkRequest networkRequest) {
        super(Collections.emptyMap());
        mConnectivityManager = connectivityManager;
        mNetworkRequest = networkRequest;
    }

    @Override
    protected synchronized void onActive() {
        if (mDisposed || mCallback != null) {
            return;
        }
        mCallback = new NetworkChangedCallback((type, networks) -> postValue(networks));
        try {
            mConnectivityManager.registerNetworkCallback(mNetworkRequest, mCallback);
        } catch (RuntimeException e) {
            LOG.error("Failed to register network callback: %s", e);
            mCallback = null;
        }
    }

    @Override
    protected synchronized void onInactive() {
        unregister();
    }

    public synchronized void dispose() {
        mDisposed = true;
        unregister();
    }

    private void unregister() {
        if (mCallback == null) {
            return;
        }
        try {
            mConnectivityManager.unregisterNetworkCallback(mCallback);
        } catch (RuntimeException e) {
            LOG.warning("Failed to unregister network callback: %s", e);
        }
        mCallback = null;
    }
}
