/*
 * Returns the subscription manager only when it can be obtained and a probe call on it completes;
 * any throwable, such as a security or linkage error, results in null.
 */
package cz.dorvezo.libsoftphone.support.features;

import android.content.Context;
import android.telephony.SubscriptionManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Detects a usable SubscriptionManager by obtaining the service and calling a method on it;
 * any failure means the service is treated as unavailable.
 */
class SubscriptionManagerDetector implements SystemServiceDetector<SubscriptionManager> {

	@Nullable
	@Override
	public SubscriptionManager getService(Context context) {
		try {
			SubscriptionManager subscriptionManager = ContextCompat.getSystemService(context, SubscriptionManager.class);
			if (subscriptionManager != null) {
				// Only whether the call throws matters; the returned count is ignored.
				subscriptionManager.getActiveSubscriptionInfoCountMax(); // might fail

				return subscriptionManager;
			}
		} catch (Throwable ignore) {
		}

		return null;
	}
}
