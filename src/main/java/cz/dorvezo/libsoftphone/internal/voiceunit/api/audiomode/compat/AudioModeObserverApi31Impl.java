/*
 * Watches the audio mode by push on API 31 and later. AudioManager's mode listener feeds a
 * LiveData, and callers subscribe to that LiveData. LiveData calls onActive when it gains its
 * first active observer and onInactive when it loses the last one. So the system listener is
 * registered only while at least one startListening subscription is open. Mode changes are handed
 * to observers on the main thread.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.compat;

import android.annotation.TargetApi;
import android.media.AudioManager;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.voiceunit.AudioMode;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.AudioModeObserverApiBase;

import java.util.function.Consumer;

@TargetApi(Build.VERSION_CODES.S)
public class AudioModeObserverApi31Impl extends AudioModeObserverApiBase {
    private final LiveData<AudioMode> mAudioModeLiveData;

    public AudioModeObserverApi31Impl(AudioManager audioManager) {
        super(audioManager);
        // No initial value is set, so a first observer gets nothing until a mode change arrives.
        // Later observers receive the last posted mode as soon as they subscribe.
        mAudioModeLiveData = new LiveData<>(){
            private final AudioManager.OnModeChangedListener mOnModeChangedListener =
                    (mode) -> postValue(AudioMode.fromValue(mode));
            @Override
            protected void onActive() {
                log().info("Starting audio mode observer");
                audioManager.addOnModeChangedListener(
                        AndroidUtil.getContext().getMainExecutor(),
                        mOnModeChangedListener
                );
            }

            @Override
            protected void onInactive() {
                log().info("Stopping audio mode observer");
                audioManager.removeOnModeChangedListener(mOnModeChangedListener);
            }
        };
    }

    @Override
    protected Disposable startListening(Consumer<AudioMode> onAudioModeChanged) {
        Observer<AudioMode> audioModeChangedObserver = (AudioMode mode) -> {
            log().info("Audio mode changed to %s", mode);
            onAudioModeChanged.accept(mode);
        };
        // observeForever counts as always active, so this can trigger onActive. LiveData requires
        // the call to be made on the main thread.
        mAudioModeLiveData.observeForever(audioModeChangedObserver);

        return Disposable.fromRunnable(() -> {
            mAudioModeLiveData.removeObserver(audioModeChangedObserver);
        });
    }
}
