package cz.dorvezo.libsoftphone.internal.service.keepalive;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.support.SDKServices;

import java.time.Duration;

/**
 * This service requests the system to perform scheduled callback into the SDK
 * to give a chance for library logic to run if needed by the keep alive timer.
 */
public interface KeepAliveService extends SDKServices.Service {

	/**
	 * @return The duration between keep alive events.
	 */
	@NonNull
	Duration getKeepAliveInterval();

	/**
	 * Schedules keep alive.
	 */
	void scheduleKeepAlive();
}
