/*
 * Keeps a request for a cellular network with Internet capability and tells listeners when the
 * request is made or released and when a suitable network appears. lock registers NETWORK_REQUEST
 * with ConnectivityManager through a NetworkChangedCallback. Each change event reaches
 * onNetworkChange, which checks whether any reported network qualifies. Two flags track requested
 * and fulfilled, and listeners hear only about real changes in them. unlock unregisters the
 * callback and clears both flags.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.ListenerHolder;

import java.util.EnumSet;
import java.util.Map;

public class CellularNetworkLock implements NetworkLock {
	private static final Log LOG = NetworkLog.createLog(CellularNetworkLock.class);

	private static final NetworkRequest NETWORK_REQUEST = NetworkRequestFactory.createCellularLock();

	@NonNull
	private final ConnectivityManager mConnectivityManager;

	private final NetworkChangedCallback mNetworkChangedCallback =
		new NetworkChangedCallback(this::onNetworkChange);
	private final ListenerHolder<NetworkLockListener> mListeners = new ListenerHolder<>();
	private       boolean                             mIsLockFulfilled;
	private       boolean                             mIsLockRequested;

	public CellularNetworkLock(@NonNull ConnectivityManager connectivityManager) {
		mConnectivityManager = connectivityManager;
	}

	/**
	 * A network qualifies only when it is not blocked, uses cellular transport and has Internet
	 * capability. An unknown blocked state counts as not blocked, while missing transport or
	 * capability sets count as empty and so fail the check.
	 */
	private boolean isNetworkGood(NetworkProps networkProps) {
		if (networkProps.getBlocked().orElse(false)) {
			return false;
		}
		if (!networkProps.getTransportTypes().orElse(EnumSet.noneOf(NetworkTransportType.class))
			.contains(NetworkTransportType.Cellular)) {
			return false;
		}
		if (!networkProps.getNetworkCapabilities().orElse(EnumSet.noneOf(NetworkCapability.class))
			.contains(NetworkCapability.Internet)) {
			return false;
		}
		return true;
	}

	private void onNetworkChange(NetworkChangedCallback.NetworkChangeEventType unused,
		Map<Network, NetworkProps> networkPropertiesMap) {
		// An empty map means no network is reported at all, so the lock cannot be fulfilled.
		if (networkPropertiesMap.isEmpty()) {
			updateLockFulfilled(false);
			return;
		}
		// A single qualifying network is enough; the remaining networks are not checked.
		for (NetworkProps props : networkPropertiesMap.values()) {
			if (isNetworkGood(props)) {
				LOG.info("CellularNetworkLock: lock fulfilled");
				updateLockFulfilled(true);
				return;
			}
		}
		LOG.info("CellularNetworkLock: lock not fulfilled");
		updateLockFulfilled(false);
	}

	private void updateLockFulfilled(boolean fulfilled) {
		// Repeated reports with the same state cause no listener calls.
		if (mIsLockFulfilled == fulfilled) {
			return;
		}
		mIsLockFulfilled = fulfilled;
		// Listeners are told only when the lock becomes fulfilled; no callback fires when
		// fulfilment is lost.
		mListeners.apply(listener -> {
			if (fulfilled) {
				listener.onLockFulfilled();
			}
		});
	}

	private void updateLockRequested(boolean requested) {
		if (mIsLockRequested == requested) {
			return;
		}
		mIsLockRequested = requested;
		mListeners.apply(listener -> {
			if (requested) {
				listener.onLockRequested();
			}
			else {
				listener.onLockReleased();
			}
		});
	}

	@Override
	public Disposable addListener(NetworkLockListener listener) {
		return mListeners.add(listener);
	}

	@Override
	public boolean isLockFulfilled() {
		return mIsLockFulfilled;
	}

	@Override
	public boolean isLockRequested() {
		return mIsLockRequested;
	}

	@Override
	public void lock() {
		// A second lock while already requested does nothing, so the callback is never registered
		// twice.
		if (mIsLockRequested) {
			return;
		}
		LOG.info("CellularNetworkLock: lock");
		try {
			mConnectivityManager.requestNetwork(NETWORK_REQUEST, mNetworkChangedCallback);
			updateLockRequested(true);
		}
		catch (Exception e) {
			LOG.error("Failed to request network", e);
			// After a failed request both flags are forced false. Since the update methods notify
			// only on change, listeners usually get no call here.
			updateLockRequested(false);
			updateLockFulfilled(false);
		}
	}

	@Override
	public void unlock() {
		if (!mIsLockRequested) {
			return;
		}
		LOG.info("CellularNetworkLock: unlock");
		try {
			mConnectivityManager.unregisterNetworkCallback(mNetworkChangedCallback);
			// Fulfilled is cleared before requested, so listeners see onLockReleased with
			// isLockFulfilled already false. If unregistering throws, both flags stay set and the
			// lock still counts as requested.
			updateLockFulfilled(false);
			updateLockRequested(false);
		}
		catch (Exception e) {
			LOG.error("Failed to unregister network callback", e);
		}
	}
}
