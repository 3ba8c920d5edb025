/*
 * Waits for the audio mode to switch, with a timeout. waitForModeSwitch first arms a timeout on
 * the shared AndroidUtil handler, tagged with this instance's mPostToken, and then starts the
 * subclass's startListening observer. Each reported mode goes to the Listener. The wait ends in
 * one of two ways: the listener returns true, or the timeout fires. Either way the observer is
 * disposed and tearDown removes anything still posted under the token. Subclasses must return a
 * Disposable that stops delivery.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode;

import android.media.AudioManager;
import android.os.SystemClock;

import androidx.annotation.CheckResult;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.voiceunit.AudioMode;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public abstract class AudioModeObserverApiBase implements VoiceUnitLogger {

    private final AudioManager mAudioManager;
    private final Object mPostToken = new Object();

    public AudioModeObserverApiBase(AudioManager audioManager) {
        mAudioManager = audioManager;
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    @CheckResult
    protected abstract Disposable startListening(Consumer<AudioMode> onAudioModeChanged);

    public void tearDown(){
        log().info("Tearing down audio mode observer");
        AndroidUtil.handler.removeCallbacksAndMessages(mPostToken);
    }
    public void waitForModeSwitch(long timeoutMillis, Listener listener){
        log().info("Waiting for audio mode switch; timeout: %d", timeoutMillis);

        // Starts as an already-disposed placeholder, so the timeout has something to dispose even
        // before startListening returns and set runs.
        AtomicReference<Disposable> audioModeObserverDisposable = new AtomicReference<>(Disposable.disposed());
        AtomicBoolean switchDetected = new AtomicBoolean(false);

        // Drops a timeout still pending from an earlier wait on this instance, so only the newest
        // wait can time out.
        AndroidUtil.handler.removeCallbacksAndMessages(mPostToken);
        // Deadline is on the uptime clock that postAtTime uses. For example, a timeoutMillis of
        // 3000 fires 3000 ms of uptime from now.
        AndroidUtil.handler.postAtTime(() -> {
            log().info("Audio mode switch timeout");
            audioModeObserverDisposable.get().dispose();
            this.tearDown();
            listener.onAudioModeSwitchTimeout();
        }, mPostToken, SystemClock.uptimeMillis() + timeoutMillis);

        Disposable audioModeObserver = startListening((AudioMode newAudioMode) -> {
            log().debug("Audio mode changed to %s", newAudioMode);
            // Returning false keeps listening until the timeout. Returning true also ends the
            // wait, because tearDown removes the pending timeout and onAudioModeSwitchTimeout is
            // never called.
            if(listener.onAudioModeSwitchDetected(newAudioMode)){
                switchDetected.set(true);
                audioModeObserverDisposable.get().dispose();
                this.tearDown();
            }
        });
        // Published only after startListening returns, so later timeout or detection paths dispose
        // the real observer.
        audioModeObserverDisposable.set(audioModeObserver);
        if (switchDetected.get()) {
            audioModeObserver.dispose();
        }
    }
    public interface Listener{
        /*
            returns true when a
            listener is done listening
         */
        boolean onAudioModeSwitchDetected(AudioMode audioMode);
        void onAudioModeSwitchTimeout();
    }
}
