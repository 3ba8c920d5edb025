/*
 * Returns the telephony manager only when it can be obtained and a probe call on it completes
 * without throwing; otherwise returns null.
 */
package cz.dorvezo.libsoftphone.support.features;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Detects a usable TelephonyManager by obtaining the service and calling a method on it;
 * any failure means the service is treated as unavailable.
 */
class TelephonyManagerDetector implements SystemServiceDetector<TelephonyManager> {

	@Nullable
	@Override
	public TelephonyManager getService(Context context) {
		try {
			TelephonyManager telephonyManager = ContextCompat.getSystemService(context, TelephonyManager.class);
			if (telephonyManager != null) {
				// The phone type is discarded, so a device reporting no phone type still counts as
				// available.
				telephonyManager.getPhoneType(); // might fail

				return telephonyManager;
			}
		} catch (Throwable ignore) {
		}

		return null;
	}
}
