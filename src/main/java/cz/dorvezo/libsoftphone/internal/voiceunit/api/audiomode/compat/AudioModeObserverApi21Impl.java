/*
 * Watches the audio mode by polling AudioManager.getMode every 150 ms on the main handler. Each
 * change from the last seen mode is reported to the consumer. mRunning and mScheduled keep at most
 * one poll pending while started, and mCurrentAudioMode remembers the previous reading. Polls are
 * posted under this class's own mPostToken, not the base one, so the base tearDown does not cancel
 * them; only the returned Disposable, or the next startListening, does.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.compat;

import android.media.AudioManager;
import android.os.SystemClock;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.voiceunit.AudioMode;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audiomode.AudioModeObserverApiBase;

import java.util.function.Consumer;

public class AudioModeObserverApi21Impl extends AudioModeObserverApiBase {

    private static final int POLLING_INTERVAL_MILLIS = 150;
    private final Object mPostToken = new Object();
    /**
     * mRunning is true between startListening and dispose. mScheduled is true while one poll is
     * posted and not yet run.
     */
    private boolean mRunning = false;
    private boolean mScheduled = false;
    /**
     * Starts Invalid, so the first valid reading counts as a change. It is not reset on dispose,
     * so a restart reports only a mode that differs from the last one read.
     */
    private AudioMode mCurrentAudioMode = AudioMode.Invalid;

    public AudioModeObserverApi21Impl(AudioManager audioManager) {
        super(audioManager);
    }

    private void schedule(Consumer<AudioMode> onAudioModeChanged){
        // Not started yet, or already disposed, or a poll is already pending: posting again would
        // double the polling rate.
        if(!mRunning || mScheduled){
            return;
        }
        AndroidUtil.handler.postAtTime(() -> {
            // Cleared before the work so the schedule call at the end is allowed to post the next
            // poll.
            mScheduled = false;

            AudioMode audioMode;
            try {
                int newAudioMode = this.getAudioManager().getMode();

                audioMode = AudioMode.fromValue(newAudioMode);
                log().debug("Audio mode: " + audioMode);
            } catch (Exception e) {
                // A failed read is treated as Invalid. It is reported as a change whenever the
                // previous mode was valid.
                audioMode = AudioMode.Invalid;
                log().warning("Failed to get audio mode %s", e);
            }

            if(audioMode != mCurrentAudioMode) {
                log().debug("Audio mode changed from %s to %s", mCurrentAudioMode, audioMode);
                onAudioModeChanged.accept(audioMode);
            }
            mCurrentAudioMode = audioMode;

            // Chains the next poll. The chain stops once dispose clears mRunning.
            schedule(onAudioModeChanged);
        }, mPostToken, SystemClock.uptimeMillis() + POLLING_INTERVAL_MILLIS);
        mScheduled = true;
    }

    @Override
    protected Disposable startListening(Consumer<AudioMode> onAudioModeChanged) {
        log().info("Starting audio mode observer");
        mRunning = true;
        AndroidUtil.handler.removeCallbacksAndMessages(mPostToken);
        mScheduled = false;
        schedule(onAudioModeChanged);
        return Disposable.fromRunnable(() -> {
            log().info("Stopping audio mode observer");
            mRunning = false;
            AndroidUtil.handler.removeCallbacksAndMessages(mPostToken);
            // Reset so a later startListening can post again.
            mScheduled = false;
        });
    }
}
