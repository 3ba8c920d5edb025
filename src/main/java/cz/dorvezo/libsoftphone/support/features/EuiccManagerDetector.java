/*
 * Returns the eUICC manager only on API 28 or later and only when a probe call on it succeeds;
 * otherwise returns null.
 */
package cz.dorvezo.libsoftphone.support.features;

import android.content.Context;
import android.os.Build;
import android.telephony.euicc.EuiccManager;

import androidx.annotation.Nullable;

/**
 * Detects a usable EuiccManager by obtaining the service and calling a method on it;
 * any failure means the service is treated as unavailable.
 */
class EuiccManagerDetector implements SystemServiceDetector<EuiccManager> {

	@Nullable
	@Override
	public EuiccManager getService(Context context) {
		// EuiccManager and EUICC_SERVICE do not exist before API 28.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return null;
		}

		try {
			EuiccManager euiccManager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
			if (euiccManager != null) {
				// Only whether the call throws matters; the result is discarded, so a disabled
				// eUICC still counts as available.
				euiccManager.isEnabled(); // might fail

				return euiccManager;
			}
		} catch (Throwable ignored) {
		}

		return null;
	}
}
