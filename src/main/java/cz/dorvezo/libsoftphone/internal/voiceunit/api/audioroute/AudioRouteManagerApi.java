/*
 * Base for audio route managers. It holds the AudioManager, a main-looper Handler and one optional
 * callback. setCallback turns the subclass's route observation on when a callback is set and off
 * when it is cleared. The notify methods post to the main thread and read mCallback only when the
 * runnable runs. So a callback cleared before then gets nothing, and a replacement gets the
 * pending notice. onInitialize and onDeinitialize are final wrappers that log, then call the
 * subclass hooks.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;

public abstract class AudioRouteManagerApi implements AudioRouting, VoiceUnitLogger {

    @NonNull
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    @NonNull
    protected AudioManager mAudioManager;
    @Nullable
    protected AudioRouting.Callback mCallback;

    public AudioRouteManagerApi(@NonNull AudioManager audioManager) {
        mAudioManager = audioManager;
    }

    /**
     * Notify the callback about the audio route change.
     */
    protected void notifyAudioRouteChanged() {
        post(() -> {
            // Copied to a local so the null check and the call use the same value.
            AudioRouting.Callback callback = mCallback;
            if (callback != null) {
                callback.onAudioRouteChanged();
            }
        });
    }

    /**
     * Notify the callback about the available audio routes change.
     */
    protected void notifyAvailableAudioRoutesChanged() {
        post(() -> {
            AudioRouting.Callback callback = mCallback;
            if (callback != null) {
                callback.onAvailableAudioRoutesChanged();
            }
        });
    }

    /**
     * Post a runnable to the handler.
     *
     * @param runnable The runnable to post.
     */
    protected void post(@NonNull Runnable runnable) {
        mHandler.post(runnable);
    }

    @Override
    public void setCallback(@Nullable AudioRouting.Callback callback) {
        // Each non-null set calls observeAudioRouteChanges again, even when a callback was already
        // set. Subclasses must tolerate repeated calls.
        mCallback = callback;
        if (callback != null) {
            observeAudioRouteChanges();
        } else {
            cancelObserveAudioRouteChanges();
        }
    }

    protected abstract void observeAudioRouteChanges();

    protected abstract void cancelObserveAudioRouteChanges();

    /**
     * Perform initialization logic.
     */
    protected abstract void initialize();

    /**
     * Perform cleanup logic.
     */
    protected abstract void deinitialize();

    /**
     * Final, so the log line always comes before the subclass hook.
     */
    public final void onInitialize() {
        log().info("initialize");
        initialize();
    }

    public final void onDeinitialize() {
        log().info("deinitialize");
        deinitialize();
    }
}
