/*
 * A ConnectivityManager callback that keeps the properties of every network it hears about and
 * hands the whole map to its listener after each change (lost networks leave the map).
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;

public class NetworkChangedCallback extends ConnectivityManager.NetworkCallback {

    public enum NetworkChangeEventType {
        Available,
        Losing,
        Lost,
        Unavailable,
        CapabilitiesChanged,
        LinkPropertiesChanged,
        BlockedStatusChanged
    }

    @NonNull
    private final BiConsumer<NetworkChangeEventType, Map<Network, NetworkProps>> mListener;
    private final Map<Network, NetworkProps> mNetworks = new HashMap<>();

    public NetworkChangedCallback(@NonNull BiConsumer<NetworkChangeEventType, Map<Network, NetworkProps>> listener) {
        mListener = listener;
    }

    private void update(@NonNull NetworkChangeEventType type, @NonNull Network network,
                        @NonNull UnaryOperator<NetworkProps> change) {
        Map<Network, NetworkProps> snapshot;
        synchronized (mNetworks) {
            NetworkProps props = mNetworks.get(network);
            mNetworks.put(network, change.apply(props != null ? props : new NetworkProps(network)));
            snapshot = Collections.unmodifiableMap(new HashMap<>(mNetworks));
        }
        mListener.accept(type, snapshot);
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        update(NetworkChangeEventType.Available, network, props -> props);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        update(NetworkChangeEventType.Losing, network, props -> props.withNewLoosing(maxMsToLive));
    }

    @Override
    public void onLost(@NonNull Network network) {
        Map<Network, NetworkProps> snapshot;
        synchronized (mNetworks) {
            mNetworks.remove(network);
            snapshot = Collections.unmodifiableMap(new HashMap<>(mNetworks));
        }
        mListener.accept(NetworkChangeEventType.Lost, snapshot);
    }

    @Override
    public void onUnavailable() {
        Map<Network, NetworkProps> snapshot;
        synchronized (mNetworks) {
            snapshot = Collections.unmodifiableMap(new HashMap<>(mNetworks));
        }
        mListener.accept(NetworkChangeEventType.Unavailable, snapshot);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
        update(NetworkChangeEventType.CapabilitiesChanged, network, props -> props.withNewNetworkCapabilities(capabilities));
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        update(NetworkChangeEventType.LinkPropertiesChanged, network, props -> props.withNewLinkProperties(linkProperties));
    }

    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        update(NetworkChangeEventType.BlockedStatusChanged, network, props -> props.withNewBlockedStatus(blocked));
    }
}
