/*
 * Reads a NetworkSnapshot from the link properties of every network: each link address with its
 * interface and network, and the name servers, those of the active network first, without repeats.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cz.dorvezo.ali.net.InterfaceInfo;

public final class NetworkSnapshotFactory {
    private NetworkSnapshotFactory() {
    }

    @NonNull
    public static NetworkSnapshot buildNetworkSnapshot(@NonNull ConnectivityManager connectivityManager) {
        List<InterfaceInfo> interfaces = new ArrayList<>();
        Set<InetAddress> nameServers = new LinkedHashSet<>();
        Network active = connectivityManager.getActiveNetwork();
        if (active != null) {
            LinkProperties activeProps = connectivityManager.getLinkProperties(active);
            if (activeProps != null) {
                nameServers.addAll(activeProps.getDnsServers());
            }
        }
        for (Network network : connectivityManager.getAllNetworks()) {
            LinkProperties props = connectivityManager.getLinkProperties(network);
            if (props == null) {
                continue;
            }
            String name = props.getInterfaceName() != null ? props.getInterfaceName() : "";
            for (LinkAddress linkAddress : props.getLinkAddresses()) {
                interfaces.add(new InterfaceInfo(name, linkAddress.getAddress(), linkAddress.getPrefixLength(),
                        network.getNetworkHandle()));
            }
            nameServers.addAll(props.getDnsServers());
        }
        return new NetworkSnapshot(interfaces, new ArrayList<>(nameServers));
    }
}
