/*
 * Bridges Android connectivity state to native code: the JNI-marked static methods answer queries
 * about the default network, name servers, interfaces and which network owns a local address. They
 * ask ConnectivityManager directly or read the snapshot kept by NetworkService. Native callbacks
 * subscribe through addObserver and removeObserver, which wrap each callback in a LiveData
 * observer on NetworkService's network properties map and remember that wrapper so the same one
 * can later be detached. Network handles are Network.getNetworkHandle values, with 0 returned when
 * no matching network exists.
 */
package cz.dorvezo.ali.net;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.CheckResult;
import androidx.lifecycle.Observer;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.service.network.NetworkLog;
import cz.dorvezo.libsoftphone.internal.service.network.NetworkProps;
import cz.dorvezo.libsoftphone.internal.service.network.NetworkService;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class NetworkStateObserver {
	private static final Log LOG = NetworkLog.createLog(NetworkStateObserver.class);
	/**
	 * Keyed by object identity rather than equals, so each distinct callback object gets its own
	 * wrapper even if two callbacks compare equal. The stored wrapper is the exact instance that
	 * must be handed back to LiveData to detach it.
	 */
	private static final Map<OnNetworkParametersChanged, Observer<Map<Network, NetworkProps>>> sObserverIdentityMap
			= Collections.synchronizedMap(new IdentityHashMap<>());

	private NetworkStateObserver() {
	}

	@JNI
	private static void addObserver(OnNetworkParametersChanged onChanged) {
		// Registering the same callback twice does nothing, so it is notified once per change and
		// one removeObserver call fully detaches it.
		if (sObserverIdentityMap.containsKey(onChanged))
			return;

		final Observer<Map<Network, NetworkProps>> observer = createObserver(onChanged);
		sObserverIdentityMap.put(onChanged, observer);
		LOG.info("Adding observer %s", onChanged);
		// observeForever is not tied to any lifecycle, so the subscription lasts until
		// removeObserver is called with this same callback.
		NetworkService.getInstance().getNetworkPropsLiveData().observeForever(observer);
	}

	private static Observer<Map<Network, NetworkProps>> createObserver(OnNetworkParametersChanged onChanged) {
		// The new props map is ignored; the callback only learns that something changed and must
		// query again, for example through getNameServers or getNetworkInterfaces.
		return value -> {
			LOG.debug("Network props changed, notifying observer");
			onChanged.run();
		};
	}

	public static ConnectivityManager getConnectivityManager() {
		return AndroidUtil.getSystemService(ConnectivityManager.class);
	}

	public static long getDefaultNetworkHandle() {
		final ConnectivityManager connectivityManager = getConnectivityManager();
		// getActiveNetwork gives null when there is no default network, and 0 is then returned in
		// place of a handle.
		final Network network = connectivityManager.getActiveNetwork();
		if (network == null) {
			LOG.warning("No default network available!");
			return 0L;
		}
		LOG.debug("Returning default network %s", connectivityManager.getNetworkInfo(network));
		return network.getNetworkHandle();
	}

	@JNI
	@CheckResult
	public static List<InetAddress> getNameServers() {
		return NetworkService.getInstance().getNetworkSnapshot().getNameServers();
	}

	@JNI
	public static long getNetworkHandle(InetAddress interfaceAddress) {
		final ConnectivityManager connectivityManager = getConnectivityManager();
		// Returns the first network whose link addresses include exactly interfaceAddress;
		// networks without link properties are skipped, and a miss yields 0.
		for (final Network network : connectivityManager.getAllNetworks()) {
			final LinkProperties props = connectivityManager.getLinkProperties(network);
			if (props == null)
				continue;
			for (final LinkAddress linkAddress : props.getLinkAddresses()) {
				if (linkAddress.getAddress().equals(interfaceAddress)) {
					LOG.debug("Found network handle for interface address %s", interfaceAddress.toString());
					return network.getNetworkHandle();
				}
			}
		}
		LOG.warning("Failed to find network handle for interface address %s", interfaceAddress.toString());
		return 0L;
	}

	@JNI
	public static List<InterfaceInfo> getNetworkInterfaces() {
		return NetworkService.getInstance().getNetworkSnapshot().getNetworkInterfaces();
	}

	public static boolean is464XLATAddress(InetAddress address) {
		if (address instanceof Inet4Address) {
			// Each byte is masked with 0xff because Java bytes are signed, so 192 is stored as -64
			// and would never compare equal unmasked; non-IPv4 input, including null, returns
			// false.
			final byte[] bytes = address.getAddress();
			/* we are looking for 192.0.0.4 */
			return (bytes[0] & 0xff) == 192 && (bytes[1] & 0xff) == 0 && (bytes[2] & 0xff) == 0 && (bytes[3] & 0xff) == 4;
		}
		return false;
	}

	@JNI
	private static void removeObserver(OnNetworkParametersChanged onChanged) {
		// Removing from the map first means a repeated call for the same callback finds nothing
		// and returns early.
		final Observer<Map<Network, NetworkProps>> observer
				= sObserverIdentityMap.remove(onChanged);
		if (observer == null)
			return;
		// Any exception from detaching is logged and swallowed rather than thrown back to the
		// caller; the map entry is already gone either way.
		try {
			LOG.info("Removing observer %s", onChanged);
			NetworkService.getInstance().getNetworkPropsLiveData()
					.removeObserver(observer);
		} catch (Exception e) {
			LOG.warning("Failed to remove observer %s: %s", onChanged, e);
		}
	}

	/**
	 * Returns true only when the default network is connected Wi-Fi and localAddress is assigned
	 * to some cellular network. For example, with Wi-Fi as the default, the mobile data address
	 * gives true, while the Wi-Fi address gives false.
	 */
	@SuppressWarnings("deprecation")
	@JNI
	public static boolean shouldSetSocketNetwork(InetAddress localAddress) {
		final ConnectivityManager connectivityManager = getConnectivityManager();
		final NetworkInfo defaultNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (defaultNetworkInfo == null ||
			defaultNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
			LOG.warning("Default network is in strange state, we shouldn't set socket network!");
			return false;
		}
		/* Only set network when we're on WiFi. */
		if (defaultNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI)
			return false;
		/* Look for a cellular network that owns the desired local address. */
		for (final Network network : connectivityManager.getAllNetworks()) {
			// Networks whose capabilities or link properties come back null are skipped rather
			// than ending the scan.
			final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
			if (capabilities == null)
				continue;
			if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
				continue;
			final LinkProperties props = connectivityManager.getLinkProperties(network);
			if (props == null)
				continue;
			for (final LinkAddress linkAddress : props.getLinkAddresses()) {
				if (linkAddress.getAddress().equals(localAddress)) {
					LOG.info("Desired local address belongs to network with cellular transport.");
					return true;
				}
			}
		}
		return false;
	}
}
