/*
 * Lets native code count active audio recordings and be told when the recording configuration
 * changes, with at most one AudioManager callback registered at a time.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;

import java.util.List;

public class RecordingManager extends VoiceUnitManager {
	private final AudioManager mAudioManager = (AudioManager) AndroidUtil.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
	private AudioManager.AudioRecordingCallback mCallback;

	@JNI
	public RecordingManager() {

	}

	@JNI
	protected int getActiveRecordingConfigurationsCount() {
		return mAudioManager.getActiveRecordingConfigurations().size();
	}

	@JNI
	protected void registerForRecordingChanges() {
		// Unregistering first keeps repeated registrations from stacking callbacks.
		unregisterFromRecordingChanges();

		mCallback = new AudioManager.AudioRecordingCallback() {
			@Override
			public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
				// The configuration list is ignored. Native code is only notified on the handler
				// and can then call getActiveRecordingConfigurationsCount.
				AndroidUtil.handler.post(RecordingManager.this::onRecordingConfigurationChanged);
			}
		};

		// A null handler makes AudioManager deliver the callback on the main looper.
		mAudioManager.registerAudioRecordingCallback(mCallback, null);
	}

	@JNI
	protected void unregisterFromRecordingChanges() {
		if(mCallback != null)
			mAudioManager.unregisterAudioRecordingCallback(mCallback);

		mCallback = null;
	}

	@JNI
	public native void onRecordingConfigurationChanged();
}
