/*
 * Holds at most one BluetoothAPI, created on demand by initialize and released by destroy. Callers
 * check hasBluetoothAPI before using getBluetoothAPI, because the result is null whenever
 * Bluetooth could not be set up.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;

public class BluetoothAPIOwner implements VoiceUnitLogger {

	private BluetoothAPI mBluetoothAPI;

	/**
	 * Returns null instead of throwing when the device has no usable Bluetooth, so initialize can
	 * report false.
	 */
	private BluetoothAPI getInitializedBt(BluetoothSCO.Listener mListener, BluetoothAPI.BluetoothEventReceiver addRawLogListener) {
		BluetoothAPI api;
		try {
			api = BluetoothAPI.create(mListener);
			api.registerReceiver(addRawLogListener);
		} catch (BluetoothAPI.BluetoothUnavailableException e) {
			log().warning("getInitializedBt: Failed to initialize bluetooth API, bluetooth is unavailable...");
			return null;
		}
		return api;
	}

	public void destroy() {
		if(mBluetoothAPI != null)
			mBluetoothAPI.tearDown();
		// Clearing the field lets a later initialize create a fresh instance.
		mBluetoothAPI = null;
	}

	public BluetoothAPI getBluetoothAPI() {
		return mBluetoothAPI;
	}

	public boolean hasBluetoothAPI() {
		return mBluetoothAPI != null;
	}

	public boolean initialize(BluetoothSCO.Listener mListener, BluetoothAPI.BluetoothEventReceiver addRawLogListener) {

		// Repeated calls keep the existing instance, so listeners passed on later calls are
		// ignored.
		if (mBluetoothAPI != null)
			return true;

		var api = getInitializedBt(mListener, addRawLogListener);

		if(api == null)
			return false;

		mBluetoothAPI = api;
		return true;
	}
}
