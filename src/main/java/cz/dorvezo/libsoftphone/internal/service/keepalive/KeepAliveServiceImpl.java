/*
 * Implements the keep alive service by handing both operations to native code: the interval comes
 * from getLowestKeepAlivePeriod, and scheduleKeepAlive is itself native.
 */
package cz.dorvezo.libsoftphone.internal.service.keepalive;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.time.Duration;

/**
 * Android specific implementation whose keep alive period and scheduling
 * are provided by native code.
 */
public class KeepAliveServiceImpl extends ServiceImpl<SDKServices.Service>
	implements KeepAliveService {

	@NonNull
	@Override public Duration getKeepAliveInterval() {
		// The native period is read again on every call and taken as seconds; for example, a
		// return of 30 gives a Duration of 30 seconds.
		return Duration.ofSeconds (getLowestKeepAlivePeriod ());
	}

	@Override
	public void acquireDependencies(ServiceResolver<SDKServices.Service> dependencyHolder) {
	}

	/**
	 * Gets the lowest possible time between keep alive wake ups
	 * @return Minimum time in seconds
	 */
	@JNI
	private native int getLowestKeepAlivePeriod();

	/**
	 * Implemented in native code.
	 */
	@Override
	@JNI
	public native void scheduleKeepAlive();

}
