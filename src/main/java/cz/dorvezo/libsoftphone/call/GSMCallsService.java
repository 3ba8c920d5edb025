/*
 * Describes a service that places GSM calls through the platform telephony stack. It also answers
 * whether the app's own call redirection should let a given outgoing uri pass. Each call is
 * described by an immutable GSMCall built with its Builder, in which the uri is required, the
 * phone account is optional and the flag to ignore redirection starts as true.
 * checkInIgnoreRedirection is asked by a platform CallRedirectionService about an outgoing uri.
 */
package cz.dorvezo.libsoftphone.call;

import android.net.Uri;
import android.telecom.CallRedirectionService;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cz.dorvezo.libsoftphone.support.SDKServices;

/**
 * Service for placing GSM calls and checking whether call redirection should be ignored for them.
 */
public interface GSMCallsService extends SDKServices.Service {


	/**
	 * Represents a GSM call to be placed.
	 */

	@SuppressWarnings("WeakerAccess")
	class GSMCall {

		/**
		 * Builder used to create {@link GSMCall} instances
		 */
		public static class Builder {

			/**
			 * The uri is fixed by the constructor and is the only value a call needs.
			 */
			@NonNull
			private final Uri mUri;

			/**
			 * Null means no account was chosen, and the implementation then picks one or falls
			 * back.
			 */
			@Nullable
			private PhoneAccountHandle mPhoneAccountHandle;

			/**
			 * This defaults to true, so built calls ask to skip redirection unless
			 * shouldIgnoreRedirection(false) is called.
			 */
			private boolean mIgnoreRedirection = true;


			public Builder(@NonNull Uri uri) {
				mUri = uri;
			}

			/**
			 * Each build creates a new GSMCall from the builder's current values, so one builder
			 * can produce several separate calls.
			 */
			@NonNull
			public GSMCall build() {
				return new GSMCall(this);
			}

			/**
			 * Request call to be ignored by the redirection manager, when possible.
			 */
			@NonNull
			public Builder shouldIgnoreRedirection(boolean shouldIgnoreRedirection) {
				mIgnoreRedirection = shouldIgnoreRedirection;
				return this;
			}

			@NonNull
			public Builder withAccount(@NonNull PhoneAccountHandle handle) {
				mPhoneAccountHandle = handle;
				return this;
			}

		}

		@NonNull
		public final Uri mUri;

		@Nullable
		public final PhoneAccountHandle mPhoneAccountHandle;

		public final boolean mIgnoreRedirection;

		/**
		 * Values are copied at build time, so changing the builder afterwards does not affect
		 * calls that were already built.
		 */
		private GSMCall(@NonNull Builder builder) {
			mUri = builder.mUri;
			mPhoneAccountHandle = builder.mPhoneAccountHandle;
			mIgnoreRedirection = builder.mIgnoreRedirection;
		}
	}


	/**
	 * Checks if call to number should be ignored for {@link android.telecom.CallRedirectionService}
	 *
	 * @param service {@link android.telecom.CallRedirectionService} platform service asking about the call.
	 * @param uri     Uri which could have been previously marked to be ignored.
	 * @return return true if redirection of an outgoing call should be ignored for this uri.
	 */
	@MainThread
	@RequiresApi(29)
	boolean checkInIgnoreRedirection(@NonNull CallRedirectionService service, @NonNull Uri uri);

	/**
	 * Places a GSM call, or refers it to the system dialer app when it can't be placed directly.
	 *
	 * @param call object encapsulating call details like number to be called or phone account to call with.
	 */
	@MainThread
	void placeCall(@NonNull GSMCall call);

}
