/*
 * Drives a repeating callback into native code. Native code creates the poller, sets mNativeHandle
 * and calls startPolling and stopPolling. While polling, a Heartbeat on the main looper calls
 * onTick every two seconds, and onTick forwards to the native onElevationPolled.
 */
package cz.dorvezo.libsoftphone.internal.service;

import android.os.Handler;
import android.os.Looper;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.commons.Heartbeat;
import cz.dorvezo.libsoftphone.callback.NativeHandle;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

/**
 * Notifies native code every two seconds on the main looper while polling is started.
 */
final class PeriodicElevationPoller {

	private final Heartbeat<Object> mHeartbeat;

	@SuppressWarnings("unused") // Set and used by native code
	@JNI
	private NativeHandle mNativeHandle;

	@SuppressWarnings("unused") // Invoked by native code
	@JNI
	private PeriodicElevationPoller() {
		mHeartbeat = new Heartbeat<>(
			new Handler(Looper.getMainLooper()),
			this::onTick,
			Duration.of(2, ChronoUnit.SECONDS));
	}

	/**
	 * The argument is the null passed to start and is ignored; true is returned to the Heartbeat
	 * on every tick.
	 */
	private boolean onTick(Object o) {
		onElevationPolled();
		return true;
	}

	@JNI
	private native void onElevationPolled();

	@SuppressWarnings("unused") // Invoked by native code
	@JNI
	private void startPolling() {
		mHeartbeat.start(null);
		// Fires one poll at once, so native code does not wait two seconds for its first
		// notification.
		onElevationPolled();
	}

	@SuppressWarnings("unused") // Invoked by native code
	@JNI
	private void stopPolling() {
		mHeartbeat.stop();
	}
}
