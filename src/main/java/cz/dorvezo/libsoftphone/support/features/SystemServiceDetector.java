/*
 * Contract for probing a system service: getService returns a working instance or null, and
 * availability is defined as a non-null result.
 */
package cz.dorvezo.libsoftphone.support.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface SystemServiceDetector<T> {

	/**
	 * Is the service available.
	 */
	default boolean hasSystemService(@NonNull Context context) {
		// Runs a full probe on every call; callers needing caching must add it themselves.
		return this.getService(context) != null;
	}

	/**
	 * @return non-null on success and null on failure.
	 */
	@Nullable
	T getService(@NonNull Context context);
}
