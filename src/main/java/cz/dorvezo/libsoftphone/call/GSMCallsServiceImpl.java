/*
 * Chooses and implements the GSM call service. create returns WithTelephony on devices able to
 * make GSM calls, and otherwise returns Disabled, which always hands the uri to the system dialer.
 * WithTelephony.placeCall works through a chain of checks: emergency detection, permissions,
 * TelecomManager and the choice of account. When any check fails it falls back to the system
 * dialer. A successful placement can record the uri, so that checkInIgnoreRedirection lets exactly
 * one matching redirection query pass.
 */
package cz.dorvezo.libsoftphone.call;

import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.CallRedirectionService;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.permission.Permission;
import cz.dorvezo.libsoftphone.support.SDKServices;
import cz.dorvezo.libsoftphone.support.features.SystemFeatures;
import cz.dorvezo.libsoftphone.telecom.TelecomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Service responsible for placing GSM calls.
 */

@SuppressLint("MissingPermission")
public abstract class GSMCallsServiceImpl extends ServiceImpl<SDKServices.Service> implements GSMCallsService {
	private static final Log LOG = new Log(GSMCallsServiceImpl.class);



	/**
	 * Factory method for gsm calls service implementation
	 *
	 * @return telephony gsm calls implementation when telephony is available, disabled otherwise
	 */
	public static GSMCallsServiceImpl create() {
		if (TelecomUtil.deviceHasGSMCallsCapability(AndroidUtil.getContext())) {
			return new GSMCallsServiceImpl.WithTelephony();
		} else {
			return new GSMCallsServiceImpl.Disabled();
		}
	}


	/**
	 * Implementation with proper telephony support available.
	 */
	@SuppressLint("MissingPermission")
	@SuppressWarnings({"WeakerAccess"})
	public static class WithTelephony extends GSMCallsServiceImpl {
		// Holds at most one uri. Each placed call overwrites it, and a successful match clears it.
		private Uri mRedirectionIgnorePending = null;

		// Below Android Q this returns false, so no uri is recorded there and every redirection
		// query is answered false.
		private boolean isCallRedirectionActive() {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				RoleManager roleManager = getSystemService(RoleManager.class);
				// Whether the app holds the call redirection role
				return roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_CALL_REDIRECTION);
			}
			return false;
		}

		/**
		 * Places the call through the telecom framework and remembers its uri
		 * so that call redirection lets it through.
		 */
		@RequiresApi(23)
		private void placeCallInternal(@NonNull GSMCall gsmCall) {
			if (gsmCall.mPhoneAccountHandle != null) {
				//noinspection ConstantConditions
				TelecomUtil.callWithAccount(this, gsmCall.mUri, gsmCall.mPhoneAccountHandle);
			} else {
				// The path without an account needs TelecomManager. requireNonNull throws
				// NullPointerException with this message when the service is missing.
				TelecomManager tm = SystemFeatures.getTelecomManager(this);
				Objects.requireNonNull(tm, "TelecomManager is null");
				tm.placeCall(gsmCall.mUri, new Bundle());
			}

			// This runs after the call is handed to telecom. If the flag is true and the
			// redirection role is held, the uri is stored; otherwise the field becomes null, which
			// also drops any uri left pending by an earlier call.
			mRedirectionIgnorePending = (gsmCall.mIgnoreRedirection && isCallRedirectionActive()) ? gsmCall.mUri : null;
		}

		@Override
		public void acquireDependencies(ServiceResolver<SDKServices.Service> registry) {
		}

		@Override
		public boolean checkInIgnoreRedirection(@NonNull CallRedirectionService service, @NonNull Uri uri) {
			// The check is one-shot. A matching uri is consumed, so a second query for the same
			// uri returns false, and a null pending value never matches the non-null uri.
			if (Objects.equals(mRedirectionIgnorePending, uri)) {
				mRedirectionIgnorePending = null;
				return true;
			} else {
				return false;
			}
		}


		@RequiresApi(23)
		@Override
		public void placeCall(@NonNull GSMCall call) {
			// An empty result means the number could not be classified, so the call goes to the
			// system dialer and this method stops.
			Optional<Boolean> isEmergencyNumber = TelecomUtil.tryDetectEmergencyNumber(this, call.mUri);
			if (isEmergencyNumber.isEmpty()) {
				TelecomUtil.referToSystemDialerApp(this, call.mUri);
				LOG.error("Can't verify emergency number : %s", call.mUri);
				return;
			}
			// Emergency numbers go to handleEmergencyCall first. If that returns false, they
			// continue down the normal dialing path.
			if (isEmergencyNumber.get()) {
				if (TelecomUtil.handleEmergencyCall(this, call.mUri)) {
					return;
				}
			}

			// Both permissions must be granted, and missing either one sends the call to the
			// dialer.
			if (!AndroidUtil.checkPermission(Permission.fromStrings("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"))) {
				TelecomUtil.referToSystemDialerApp(this, call.mUri);
				LOG.error("Can't dial gsm, number : %s , missing permissions.", call.mUri);
				return;
			}
			TelecomManager telecomManager = SystemFeatures.getTelecomManager(this);
			if (telecomManager == null) {
				TelecomUtil.referToSystemDialerApp(this, call.mUri);
				LOG.error("Can't dial gsm, number : %s , system service not available.", call.mUri);
				return;
			}
			if (call.mPhoneAccountHandle != null) {
				// Already good, we have an account, just call using it
				placeCallInternal(call);
			} else {
				try {
					// Asks for the default outgoing account for the uri's scheme, for example
					// "tel", and may throw SecurityException, which is caught below.
					PhoneAccountHandle defaultHandle = telecomManager.getDefaultOutgoingPhoneAccount(call.mUri.getScheme());
					if (defaultHandle == null) {
						// No default outgoing account : We will use whatever account will be provided by the system
						placeCallInternal(call);
					} else {
						// An absent list is treated as empty, which leads to the dialer.
						List<PhoneAccountHandle> sims = TelecomUtil.getActiveSimPhoneAccountHandles(this).orElse(new ArrayList<>());
						// Even when a default account exists, it is not used directly; the choice
						// depends on active SIMs. With none the call goes to the dialer, with
						// exactly one the call is rebuilt with that SIM's account and the same
						// ignore flag, and with two or more it goes to the dialer.
						switch (sims.size()) {
							case 0:
								LOG.warning("No SIM accounts available detected refer to system dialer, uri : %s", call.mUri);
								TelecomUtil.referToSystemDialerApp(this, call.mUri);
								break;
							case 1:
								placeCallInternal(new GSMCall.Builder(call.mUri)
										.shouldIgnoreRedirection(call.mIgnoreRedirection)
										.withAccount(sims.get(0)).build());
								break;
							default:
								LOG.info("Several SIM accounts available refer to system dialer, uri : %s", call.mUri);
								TelecomUtil.referToSystemDialerApp(this, call.mUri);
						}
					}
				} catch (SecurityException ex) {
					// A SecurityException from the telecom calls is logged with its message, and
					// the call then falls back to the system dialer.
					LOG.error("Error while dialing gsm, uri : %s , error : %s", call.mUri, ex.getMessage());
					TelecomUtil.referToSystemDialerApp(this, call.mUri);
				}
			}
		}

	}

	/**
	 * GSM call service disabled implementation
	 */
	@SuppressWarnings({"WeakerAccess"})
	private static class Disabled extends GSMCallsServiceImpl {
		@Override
		public void acquireDependencies(ServiceResolver<SDKServices.Service> registry) {
		}

		@Override
		public boolean checkInIgnoreRedirection(@NonNull CallRedirectionService service, @NonNull Uri uri) {
			// Nothing is ever recorded here, so redirection is never skipped.
			return false;
		}

		@Override
		public void placeCall(@NonNull GSMCall call) {
			// Every call goes to the system dialer, and the log includes the device name from
			// Build.DEVICE.
			TelecomUtil.referToSystemDialerApp(this, call.mUri);
			LOG.warning("GsmCallsService is disabled, using native dialer if possible : %s.", Build.DEVICE);
		}
	}

	/**
	 * Gives code in this package access to the shared logger.
	 */
	static Log getLog() {
		return LOG;
	}
}
