/*
 * Process-wide singleton that reports whether four telephony-related system services are usable
 * and hands them out. The has methods run the matching detector once per service and cache the
 * boolean under the instance lock. The get methods check that cached answer, then call the
 * detector again to fetch a service object, or log an error and return null. The context passed on
 * the first check of each service decides the cached result for the rest of the process.
 */
package cz.dorvezo.libsoftphone.support.features;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.EuiccManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.Log;

import java.util.HashMap;
import java.util.Map;

public final class SystemFeatures {

	private static final Log LOG = new Log(SystemFeatures.class);

	/**
	 * Cache keys. Inside this class these constant names refer to the enum, not to the Android
	 * manager classes with the same names.
	 */
	private enum SystemService {
		SubscriptionManager,
		TelecomManager,
		TelephonyManager,
		EuiccManager
	}

	/**
	 * A missing key means detection has not run yet; access is guarded by the synchronized
	 * hasSystemService.
	 */
	private final Map<SystemService, Boolean> mServiceAvailabilityMap = new HashMap<>();

	private final SystemServiceDetector<SubscriptionManager> mSubscriptionManagerDetector = new SubscriptionManagerDetector();
	private final SystemServiceDetector<TelecomManager> mTelecomManagerDetector = new TelecomManagerDetector();
	private final SystemServiceDetector<TelephonyManager> mTelephonyManagerDetector = new TelephonyManagerDetector();
	private final SystemServiceDetector<EuiccManager> mEuiccManagerDetector = new EuiccManagerDetector();

	private SystemFeatures() {
	}

	/**
	 * The holder class is initialized on the first getInstance call, and class initialization
	 * makes that creation thread-safe.
	 */
	private static final class InstanceHolder {
		private static final SystemFeatures INSTANCE = new SystemFeatures();

		static SystemFeatures getInstance() {
			return INSTANCE;
		}
	}

	/**
	 * Never returns null, so computeIfAbsent always stores the result.
	 */
	private Boolean detectSystemService(@NonNull Context context, @NonNull SystemService systemService) {
		boolean isAvailable;
		switch (systemService) {
			case SubscriptionManager:
				isAvailable = mSubscriptionManagerDetector.hasSystemService(context);
				break;
			case TelecomManager:
				isAvailable = mTelecomManagerDetector.hasSystemService(context);
				break;
			case TelephonyManager:
				isAvailable = mTelephonyManagerDetector.hasSystemService(context);
				break;
			case EuiccManager:
				isAvailable = mEuiccManagerDetector.hasSystemService(context);
				break;
			default:
				// Reached only if a new enum constant is added without a matching case here.
				throw new IncompatibleClassChangeError();
		}
		// Logged only on the first detection of each service, because later checks are served from
		// the cache.
		LOG.debug("Service " + systemService + " detected: " + isAvailable);
		return isAvailable;
	}

	@Nullable
	public static EuiccManager getEuiccManager(Context context) {
		if (!SystemFeatures.hasEuiccManager(context)) {
			LOG.error("EuiccManager is not available on this device.");
			return null;
		}

		// Probes again, so this can still return null if the probe now fails even though the
		// cached check passed.
		return SystemFeatures.getInstance().mEuiccManagerDetector.getService(context);
	}

	public static SystemFeatures getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * Detect SIM card subscription manager.
	 */
	@Nullable
	public static SubscriptionManager getSubscriptionManager(Context context) {
		if (!SystemFeatures.hasSubscriptionManager(context)) {
			LOG.error("SubscriptionManager is not available on this device.");
			return null;
		}

		return SystemFeatures.getInstance().mSubscriptionManagerDetector.getService(context);
	}

	@Nullable
	public static TelecomManager getTelecomManager(Context context) {
		if (!SystemFeatures.hasTelecomManager(context)) {
			LOG.error("TelecomManager is not available on this device.");
			return null;
		}

		return SystemFeatures.getInstance().mTelecomManagerDetector.getService(context);
	}

	/**
	 * @return The TelecomManager if it's available and READ_PHONE_STATE permission is granted.
	 */
	@Nullable
	public static TelecomManager getTelecomManagerWithReadPhoneStatePermission(Context context) {
		if (!SystemFeatures.hasTelecomManager(context)) {
			LOG.error("TelecomManager is not available on this device.");
			return null;
		}

		// The permission is checked on every call and never cached, so a later grant takes effect
		// right away.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			LOG.error("READ_PHONE_STATE permission is not granted.");
			return null;
		}

		return SystemFeatures.getInstance().mTelecomManagerDetector.getService(context);
	}

	/**
	 * May return null if the service is not available.
	 */
	@Nullable
	public static TelephonyManager getTelephonyManager(Context context) {
		if (!SystemFeatures.hasTelephonyManager(context)) {
			LOG.error("TelephonyManager is not available on this device.");
			return null;
		}

		return SystemFeatures.getInstance().mTelephonyManagerDetector.getService(context);
	}

	public static boolean hasEuiccManager(Context context) {
		return SystemFeatures.getInstance().hasSystemService(context, SystemService.EuiccManager);
	}

	public static boolean hasSubscriptionManager(Context context) {
		return SystemFeatures.getInstance().hasSystemService(context, SystemService.SubscriptionManager);
	}

	/**
	 * Detects the service availability once and caches the result.
	 */
	private synchronized boolean hasSystemService(@NonNull Context context, @NonNull SystemService systemService) {
		// Negative results are cached too: a service whose probe failed once stays unavailable
		// until the process restarts.
		return mServiceAvailabilityMap.computeIfAbsent(systemService, service -> detectSystemService(context, service));
	}

	public static boolean hasTelecomManager(Context context) {
		return SystemFeatures.getInstance().hasSystemService(context, SystemService.TelecomManager);
	}

	public static boolean hasTelephonyManager(Context context) {
		return SystemFeatures.getInstance().hasSystemService(context, SystemService.TelephonyManager);
	}
}
