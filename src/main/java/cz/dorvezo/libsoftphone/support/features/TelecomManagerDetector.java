/*
 * Returns the telecom manager only when it can be obtained and a probe call on it completes
 * without throwing; otherwise returns null.
 */
package cz.dorvezo.libsoftphone.support.features;

import android.content.Context;
import android.telecom.TelecomManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Detects a usable TelecomManager by obtaining the service and calling a method on it;
 * any failure means the service is treated as unavailable.
 */
class TelecomManagerDetector implements SystemServiceDetector<TelecomManager> {

	@Nullable
	@Override
	public TelecomManager getService(Context context) {
		try {
			TelecomManager telecomManager = ContextCompat.getSystemService(context, TelecomManager.class);
			if (telecomManager != null) {
				// The dialer package name is discarded; a null result still counts as available.
				telecomManager.getDefaultDialerPackage(); // might fail

				return telecomManager;
			}
		} catch (Throwable ignore) {
		}

		return null;
	}
}
