/*
 * Forwards the Android process lifecycle to a native counterpart through native calls, each logged
 * with the native state before and after. Native code calls managedBindAsync, which returns the
 * current lifecycle state mapped at once and posts the real binding to the main handler. Binding
 * registers a process-lifecycle observer, then advances the native state to the current lifecycle
 * state if it lags behind. Foreground, background and resign-active events go straight to native,
 * while become-active is held back until ElevationStateManager reports Elevated.
 */
package cz.dorvezo.libsoftphone.internal.service;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.Pointer;
import cz.dorvezo.commons.DisposableHolder;

/**
 * This class controls state of AndroidLifecycleService in native based on the process lifecycle of
 * Android application.
 */
@SuppressWarnings("unused")
final class ManagedAndroidLifecycleService extends Pointer {
    private static final Log LOG = new Log(ManagedAndroidLifecycleService.class);

    @JNI
    private ManagedAndroidLifecycleService() {
    }

    @JNI
    private State managedBindAsync() {
        // The returned state is a snapshot taken on the calling thread; the observer is registered
        // later, on the main handler.
        AndroidUtil.handler.post(this::managedBindInternal);
        return convertLifecycleStateToOurState(ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }

    private void managedBindInternal() {
        final var processLifecycle = ProcessLifecycleOwner.get().getLifecycle();

        processLifecycle.addObserver(new DefaultLifecycleObserver() {

            // Collects the Disposable of each resume's wait for elevation.
            private final DisposableHolder mOnPauseDisposable = new DisposableHolder();

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                final var oldState = nativeGetState();
                nativeApplicationWillResignActive();
                LOG.info("onPause: old: %s, new: %s", oldState, nativeGetState());
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                final var manager = ElevationStateManager.getInstance();

                LOG.info("App resumed, waiting for ESM");
                // Did-become-active waits for elevation. If the process is already Elevated, it
                // runs on the next handler turn.
                mOnPauseDisposable.add(manager.runWhenElevated(
                        ManagedAndroidLifecycleService.this::didBecomeActiveIfResumed));
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                final var oldState = nativeGetState();
                nativeApplicationWillEnterForeground();
                LOG.info("onStart: old: %s, new: %s", oldState, nativeGetState());
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                final var oldState = nativeGetState();
                nativeApplicationDidEnterBackground();
                LOG.info("onStop: old: %s, new: %s", oldState, nativeGetState());
            }
        });

        // Registering the observer replays lifecycle events up to the current state, so onStart
        // may already have advanced native. These checks only add missing steps, moving native
        // forward and never back. For example, native Background with lifecycle RESUMED calls
        // will-enter-foreground and then, once Elevated, did-become-active, while native already
        // Active calls neither.
        final var oldNativeState = nativeGetState();
        final var newManagedState = convertLifecycleStateToOurState(processLifecycle.getCurrentState());

        if (newManagedState.isAtLeast(State.Inactive) && !oldNativeState.isAtLeast(State.Inactive)) {
            nativeApplicationWillEnterForeground();
        }

        if (newManagedState.isAtLeast(State.Active) && !oldNativeState.isAtLeast(State.Active)) {
            ElevationStateManager.getInstance().runWhenElevated(this::didBecomeActiveIfResumed);
        }

        LOG.info("bind: old: %s, current: %s, new: %s", oldNativeState, newManagedState, nativeGetState());
    }

    private void didBecomeActiveIfResumed() {
        final var oldState = nativeGetState();
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                || oldState.isAtLeast(State.Active)) {
            return;
        }
        nativeApplicationDidBecomeActive();
        LOG.info("onResume: old: %s, new: %s", oldState, nativeGetState());
    }

    /**
     * DESTROYED and INITIALIZED both map to NotRunning. Terminating is never produced here, only
     * possibly reported by native.
     */
    private State convertLifecycleStateToOurState(final Lifecycle.State state) {
        switch (state) {
            case DESTROYED:
            case INITIALIZED:
                return State.NotRunning;
            case CREATED:
                return State.Background;
            case STARTED:
                return State.Inactive;
            case RESUMED:
                return State.Active;
        }
        // Reached only for a Lifecycle.State constant that the switch does not list.
        throw new IllegalStateException("Unknown state: " + state);
    }

    @JNI
    private native State nativeGetState();

    @JNI
    private native void nativeApplicationDidBecomeActive();

    @JNI
    private native void nativeApplicationDidEnterBackground();

    @JNI
    private native void nativeApplicationDidTerminate();

    @JNI
    private native void nativeApplicationWillEnterForeground();

    @JNI
    private native void nativeApplicationWillResignActive();

    /**
     * isAtLeast compares declaration order, so Terminating ranks above Background and below
     * Inactive. For example, a Terminating native state with lifecycle STARTED still gets
     * will-enter-foreground during binding.
     */
    @JNI
    private enum State {
        NotRunning,
        Background,
        Terminating,
        Inactive,
        Active;

        boolean isAtLeast(State other) {
            return this.ordinal() >= other.ordinal();
        }
    }
}
