/*
 * Requests and releases Android audio focus for native code, choosing gain, usage and content type
 * from a BridgeController.Mode. Native code calls doRequestAudioFocus, abandonAudioFocus and
 * hasAudioFocus. Each request is built by the Api26 helper, and its immediate result sets
 * mAudioFocusGranted. Later focus changes arrive on FocusChangeListener, which updates the same
 * flag and reports gains and losses back through the native callbacks. When a ConnectionService
 * instance exists, no request is made and success is reported.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.BridgeController;
import cz.dorvezo.libsoftphone.telecom.ConnectionService;

class AudioFocusManager extends VoiceUnitManager {
	private static final Log LOG = VoiceUnitLog.createLog(AudioFocusManager.class);

	/**
	 * Typed as Api21 but always an Api26 instance, so requests and abandons always go through
	 * AudioFocusRequest; Api21 contributes only the shared mode mappings.
	 */
	private final Api21 API = new Api26();
	private final FocusChangeListener mFocusChangeListener = new FocusChangeListener();

	/**
	 * Whether focus is held as far as this class knows: set from each request's result and by
	 * listener gains, cleared by losses and by abandonAudioFocus, and read by native code through
	 * hasAudioFocus.
	 */
	private boolean mAudioFocusGranted;
	private final AudioManager mAudioManager = (AudioManager) AndroidUtil.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

	@JNI
	public AudioFocusManager() {
	}

	//region Listeners

	private class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
		@Override
		public void onAudioFocusChange(int focusChange) {
			LOG.info("AudioFocus: Focus change: %s", AudioUtil.formatFocusChange(focusChange));
			// Only a full gain sets the flag. AUDIOFOCUS_GAIN is also how a delayed request for
			// Call or Ringtone finally succeeds, since the request call itself returned a
			// non-granted result.
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:
					onAudioFocusGranted();
					break;

				// No change of the focus state when ducking
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					break;

				// Permanent and transient loss are handled alike: both clear the flag and notify
				// native code, so a later regain after a transient loss arrives as
				// AUDIOFOCUS_GAIN.
				case AudioManager.AUDIOFOCUS_LOSS:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					onAudioFocusLost();
					break;

				default:
					LOG.info("AudioFocus: Unhandled focus change value: " + AudioUtil.formatFocusChange(focusChange));
			}
		}
	}

	//endregion

	//region APIs

	@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
	private class Api21 {
		public void abandonAudioFocus() {
			mAudioManager.abandonAudioFocus(mFocusChangeListener);
		}

		public boolean requestAudioFocus(BridgeController.Mode mode) {
			final AudioStreamType streamType = getStreamType(mode);
			// Both lookups return null for modes outside their switch; no request is made then and
			// false is returned.
			if (streamType == null) {
				LOG.debug("Not requesting focus for mode %s, failed to determine AudioStreamType", mode.name());
				return false;
			}

			final AudioFocusGain focusGain = getFocusGainForMode(mode);
			if (focusGain == null) {
				LOG.debug("Not requesting focus for mode %s, failed to determine AudioFocusGain", mode.name());
				return false;
			}

			LOG.info("Requesting audio focus for mode %s, stream type: %s, focus gain: %s", mode.name(), streamType.name(), focusGain.name());

			final int result = mAudioManager.requestAudioFocus(
					mFocusChangeListener,
					streamType.toAudioStreamTypeConstant(),
					focusGain.toAudioFocusGainConstant()
			);

			// Any result other than AUDIOFOCUS_REQUEST_GRANTED, failure included, counts as not
			// granted.
			final boolean success = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
			return success;
		}

		/**
		 * Only Call and Ringtone let the system defer focus. For them the request may come back
		 * delayed, which maps to false here, and focus then arrives later through
		 * onAudioFocusChange.
		 */
		boolean acceptsDelayedFocusGain(@NonNull BridgeController.Mode mode) {
			switch (mode) {
				case Call:
				case Ringtone:
					return true;

				default:
					return false;
			}
		}

		@Nullable
		AudioFocusGain getFocusGainForMode(@NonNull BridgeController.Mode mode) {
			switch (mode) {
				case Record:
				case Call:
				case Ringtone:
				case Playback:
					return AudioFocusGain.GainTransient;

				case DTMF:
					return AudioFocusGain.GainTransientMayDuck;

				default:
					return null;
			}
		}

		@Nullable
		AudioStreamType getStreamType(@NonNull BridgeController.Mode mode) {
			switch (mode) {
				case Record:
				case Playback:
					return AudioStreamType.Music;

				case Call:
					return AudioStreamType.VoiceCall;

				case Ringtone:
					return AudioStreamType.Ring;

				case DTMF:
					return AudioStreamType.DTMF;

				default:
					return null;
			}
		}
	}

	@TargetApi(value = Build.VERSION_CODES.O)
	private class Api26 extends Api21 {
		/**
		 * The request last built, kept so abandonAudioFocus can hand the same object back to
		 * AudioManager; null when none is outstanding.
		 */
		AudioFocusRequest mCurrentRequest;

		@Override
		public void abandonAudioFocus() {
			if (mCurrentRequest != null)
				mAudioManager.abandonAudioFocusRequest(mCurrentRequest);

			mCurrentRequest = null;
		}

		@Override
		public boolean requestAudioFocus(BridgeController.Mode mode) {
			// Both values must resolve before anything is built. For example, Call gives
			// GainTransient, VoiceCommunication usage, Speech content and delayed gain accepted.
			// DTMF gives GainTransientMayDuck, VoiceCommunicationSignalling, Sonification and no
			// delayed gain.
			final AudioFocusGain focusGain = getFocusGainForMode(mode);
			final AudioUsageMode usageMode = getUsageForMode(mode);
			if (focusGain == null) {
				LOG.debug("Not requesting focus for mode %s, failed to determine AudioFocusGain", mode.name());
				return false;
			}
			if (usageMode == null) {
				LOG.debug("Not requesting focus for mode %s, failed to determine AudioUsageMode", mode.name());
				return false;
			}

			final AudioContentType contentType = getContentTypeForMode(mode);
			final boolean acceptsDelayedFocusGain = acceptsDelayedFocusGain(mode);

			AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
			attributesBuilder.setUsage(usageMode.toAudioUsageModeConstant());
			attributesBuilder.setContentType(contentType.toAudioContentTypeConstant());

			AudioFocusRequest.Builder requestBuilder = new AudioFocusRequest.Builder(focusGain.toAudioFocusGainConstant());
			requestBuilder.setAudioAttributes(attributesBuilder.build());
			requestBuilder.setOnAudioFocusChangeListener(mFocusChangeListener);
			requestBuilder.setAcceptsDelayedFocusGain(acceptsDelayedFocusGain);

			// Stored before the request is sent, so a later abandon refers to this request even if
			// it was not granted.
			mCurrentRequest = requestBuilder.build();

			LOG.info("Requesting audio focus for mode %s, focus gain: %s, usage: %s, content type: %s, accept delayed focus gain: %b",
					mode.name(), focusGain.name(), usageMode.name(), contentType.name(), acceptsDelayedFocusGain);

			final int result = mAudioManager.requestAudioFocus(mCurrentRequest);

			return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}

		@Nullable
		AudioUsageMode getUsageForMode(@NonNull BridgeController.Mode mode) {
			switch (mode) {
				case Record:
				case Playback:
					return AudioUsageMode.Media;

				case Call:
					return AudioUsageMode.VoiceCommunication;

				case Ringtone:
					return AudioUsageMode.NotificationRingtone;

				case DTMF:
					return AudioUsageMode.VoiceCommunicationSignalling;

				default:
					return null;
			}
		}

		@NonNull
		AudioContentType getContentTypeForMode(@NonNull BridgeController.Mode mode) {
			switch (mode) {
				case Record:
				case Call:
					return AudioContentType.Speech;

				case Ringtone:
				case Playback:
					return AudioContentType.Music;

				case DTMF:
					return AudioContentType.Sonification;

				default:
					return AudioContentType.Unknown;
			}

		}
	}

	//endregion

	//region callbacks

	private void onAudioFocusGranted() {
		LOG.info("AudioFocus: Audio focus GRANTED");
		// The flag is set before native code is notified, so a hasAudioFocus call made from the
		// callback already sees true.
		mAudioFocusGranted = true;
		native_onAudioFocusGranted();
	}

	private void onAudioFocusLost() {
		LOG.info("AudioFocus: Audio focus LOST");
		mAudioFocusGranted = false;

		native_onAudioFocusLost();
	}

	//endregion

	//region natives

	// Called whenever audio focus is granted to the app.
	@JNI
	protected native void native_onAudioFocusGranted();

	// Called whenever audio focus is lost by the app.
	@JNI
	protected native void native_onAudioFocusLost();

	//endregion

	//region JNI

	@JNI
	void abandonAudioFocus() {
		// Cleared first and unconditionally, so hasAudioFocus reports false even when no request
		// was outstanding.
		mAudioFocusGranted = false;
		API.abandonAudioFocus();
	}

	@JNI
	boolean doRequestAudioFocus(BridgeController.Mode mode) {
		// With a ConnectionService, focus is not requested here and true is returned.
		// mAudioFocusGranted is left unchanged, so hasAudioFocus may still report false.
		if(ConnectionService.hasInstance()) {
			LOG.info("AudioFocus: Not requesting audio focus for mode %s, because we have ConnectionService", mode.name());
			return true;
		}

		// A delayed or refused request stores false here; a later AUDIOFOCUS_GAIN from the
		// listener turns it true.
		mAudioFocusGranted = API.requestAudioFocus(mode);

		if (!mAudioFocusGranted)
			LOG.warning("AudioFocus: Failed to request audio focus for mode %s", mode.name());
		else
			LOG.info("AudioFocus: Audio focus granted for mode %s", mode.name());

		return mAudioFocusGranted;
	}

	@JNI
	boolean hasAudioFocus() {
		return mAudioFocusGranted;
	}

	//endregion
}
