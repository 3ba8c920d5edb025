/*
 * Tracks whether the process is elevated through PrivilegedManager, moving through Degraded,
 * Elevating, Elevated and Degrading under one read-write lock. start checks canStart, switches to
 * Elevating and asks the manager for an ElevatedContext, whose callbacks later move the state to
 * Elevated or back to Degraded. stop plans a delayed teardown that releases the context. Callers
 * can queue work for the next Elevated or Degraded state. Every state change is posted to the
 * handler for the native side and for main-thread observers, and a failed start is retried when
 * the lifecycle owner next resumes.
 */
package cz.dorvezo.libsoftphone.internal.service;

import android.os.Build;
import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.commons.ref.Lazy;
import cz.dorvezo.commons.util.ThreadUtil;
import cz.dorvezo.libsoftphone.internal.BatteryOptimizationUtil;
import cz.dorvezo.libsoftphone.internal.process.Privilege;
import cz.dorvezo.libsoftphone.internal.process.PrivilegedManager;
import cz.dorvezo.libsoftphone.internal.process.ProcessImportance;
import cz.dorvezo.libsoftphone.internal.util.LockUtil;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;

public class ElevationStateManager {
    private static final Log LOG = new Log(ElevationStateManager.class);

    private static final Lazy<ElevationStateManager> sInstance = Lazy.of(ElevationStateManager::new);
    /**
     * Work waiting for the next Elevated or Degraded notification; dispatching swaps in an empty
     * queue, so each queued runnable runs at most once.
     */
    private final AtomicReference<Queue<Runnable>> mOnElevated = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    private final AtomicReference<Queue<Runnable>> mOnDegraded = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    /**
     * Changed only on the main thread (asserted in observeStateChanged) and copied before each
     * notification.
     */
    private final List<Consumer<State>> mOnStateChanged = new ArrayList<>();
    private final ReadWriteLock mStateRWLock = new ReentrantReadWriteLock();
    private final Lock mRState = mStateRWLock.readLock();
    private final Lock mWState = mStateRWLock.writeLock();
    private final Handler mHandler;
    private final PrivilegedManager mPrivilegedManager;
    /**
     * True while the teardown runnable is posted with a delay and has neither run nor been
     * cancelled.
     */
    private boolean mIsTeardownActive = false;
    /**
     * Set when a start attempt or the elevation itself fails; the onResume observer clears it and
     * calls start again.
     */
    private boolean mStartIsPending = false;
    /**
     * Records a stop that arrived while Elevating; onSuccess consumes it and plans teardown
     * instead of announcing elevation.
     */
    private boolean mStopIsPending = false;
    private ElevatedContext mElevatedContext = null;

    @MainThread
    public void allowBecause(AllowlistReason reason) {
        ThreadUtil.assertMainThread();
        try (var ignored = LockUtil.closeableLock(mWState)) {
            // Each call replaces the window rather than extending it: a 10-second reason sets it
            // to now plus 10 seconds, even if an earlier call had set a later instant.
            mTemporarilyAllowedUntil = Instant.now().plus(reason.getOffset());
            LOG.info("Start allowed until: %s", mTemporarilyAllowedUntil.toString());
        }
    }

    /**
     * Runs after the teardown delay, or directly from forceStop or when postDelayed fails, and
     * always takes the write lock itself. It acts only from Elevated: it passes through Degrading
     * while the context is stopped, then reaches Degraded, so observers receive both transitions
     * in order before the degraded queue is dispatched.
     */
    private final Runnable mTeardownRunnable = () -> {
        try (var ignored = LockUtil.closeableLock(mWState)) {
            if (this.mState != State.Elevated) {
                LOG.warning("Trying to degrade degraded process");
                return;
            }

            setState(State.Degrading);
            requestStop();
            mIsTeardownActive = false;

            LOG.info("Process degraded");
            setState(State.Degraded);
            notifyDegraded();
        }
    };

    @NonNull
    private State mState = State.Degraded;
    /**
     * Until this instant the process may be elevated regardless of its importance.
     * Each call of {@link #allowBecause(AllowlistReason)} moves it to now plus the reason's offset.
     */
    private Instant mTemporarilyAllowedUntil = Instant.MIN;

    @VisibleForTesting
    public ElevationStateManager(Handler mHandler, PrivilegedManager mPrivilegedManager, @NonNull LifecycleOwner lifecycleOwner) {
        this.mHandler = mHandler;
        this.mPrivilegedManager = mPrivilegedManager;
        // On each resume of the owner, a start that failed earlier is retried with its own reason
        // string.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (mStartIsPending) {
                    mStartIsPending = false;
                    LOG.info("Fulfilling pending request");
                    start("pending-on-resume");
                }
            }
        });
    }

    /**
     * The singleton uses the shared handler and privileged manager and the process lifecycle, so a
     * failed start is retried when the app's process next resumes.
     */
    private ElevationStateManager() {
        this(AndroidUtil.handler, PrivilegedManager.getInstance(), ProcessLifecycleOwner.get());
    }

    /**
     * Runs on the handler. getAndSet hands the current queue to this run, so tasks added while it
     * runs land in the fresh queue and wait for the next notification.
     */
    private void dispatchPendingTasks(@NonNull AtomicReference<Queue<Runnable>> pending) {
        mHandler.post(() -> {
            List<Runnable> tasks = new ArrayList<>(pending.getAndSet(new ConcurrentLinkedQueue<>()));

            LOG.info("Dispatching pending requests (%d)", tasks.size());
            final long performedAt = System.currentTimeMillis();
            for (var task: tasks)
                task.run();
            final long performed = System.currentTimeMillis() - performedAt;
            LOG.info("Dispatched pending requests in %d ms", performed);
        });
    }

    @JNI
    @AnyThread
    public static ElevationStateManager getInstance() {
        return sInstance.get();
    }

    private boolean isTeardownActive() {
        return mIsTeardownActive;
    }

    @AnyThread
    @NonNull
    public Disposable runWhenElevated(@NonNull Runnable runnable) {
        // When already Elevated, the runnable is posted at once and disposing removes it from the
        // handler. Otherwise, including Elevating and Degrading, it is queued until
        // notifyElevated, and disposing removes it from whichever queue is current.
        try (var ignored = LockUtil.closeableLock(mRState)) {
            if (mState == State.Elevated) {
                mHandler.post(runnable);
                return Disposable.fromRunnable(() -> mHandler.removeCallbacks(runnable));
            }
        }

        mOnElevated.get().add(runnable);
        return Disposable.fromRunnable(() -> mOnElevated.get().remove(runnable));
    }

    @AnyThread
    @NonNull
    public Disposable runWhenDegraded(@NonNull Runnable runnable) {
        // Same scheme as runWhenElevated, but only Degraded runs immediately; every other state
        // queues the runnable for notifyDegraded.
        try (var ignored = LockUtil.closeableLock(mRState)) {
            if (mState == State.Degraded) {
                mHandler.post(runnable);
                return Disposable.fromRunnable(() -> mHandler.removeCallbacks(runnable));
            }
        }

        mOnDegraded.get().add(runnable);
        return Disposable.fromRunnable(() -> mOnDegraded.get().remove(runnable));
    }

    @AnyThread
    @NonNull
    public State getState() {
        try (var ignored = LockUtil.closeableLock(mRState)) {
            return mState;
        }
    }

    @MainThread
    public Disposable observeStateChanged(@NonNull Consumer<State> consumer) {
        ThreadUtil.assertMainThread();

        // The returned Disposable removes this consumer; notifications iterate over a copy, so a
        // consumer may dispose itself while being called.
        mOnStateChanged.add(consumer);
        return Disposable.fromRunnable(() -> mOnStateChanged.remove(consumer));
    }

    @MainThread
    public void forceStop() {
        ThreadUtil.assertMainThread();

        LOG.info("Force stopping elevation");
        try (var ignored = LockUtil.closeableLock(mWState)) {
            stopTeardown();
            mTeardownRunnable.run();
        }
    }

    /**
     * Ordinals are what the native stateChanged receives (Degraded 0, Degrading 1, Elevating 2,
     * Elevated 3), so the declaration order must stay fixed.
     */
    public enum State {
        Degraded,
        Degrading,
        Elevating,
        Elevated
    }

    /**
     * Every reason currently grants a 10-second window in which canStart returns true regardless
     * of importance.
     */
    public enum AllowlistReason {
        BroadcastApplicationUpdated(10),
        BroadcastBootComplete(10),
        FCMPush(10),
        ConnectionServiceStarted(10),
        ExactAlarmArrived(10);

        private final int mSecondsOffset;

        AllowlistReason(int seconds_offset) {
            mSecondsOffset = seconds_offset;
        }

        public Duration getOffset() {
            return Duration.ofSeconds(mSecondsOffset);
        }
    }

    /**
     * Indicates whether it the process can be elevated.
     * @return True if process can be elevated.
     * @noinspection RedundantIfStatement
     */
    @JNI
    public boolean canStart() {
        // Checks run from cheapest to costliest: Elevated, open allowlist window, ignored battery
        // optimization, then importance at least ForegroundService. Below Android S, start is
        // always allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            LOG.info("Can start: true (SDK < S)");
            return true;
        }

        // start calls this while holding the write lock; a ReentrantReadWriteLock lets the writer
        // take the read lock too, so this does not block.
        try (var ignored = LockUtil.closeableLock(mRState)) {
            if (mState == State.Elevated) {
                LOG.info("Can start: true (already elevated)");
                return true;
            }

            if (mTemporarilyAllowedUntil.isAfter(Instant.now())) {
                LOG.info("Can start: true (temporarily allowed until %s)", mTemporarilyAllowedUntil);
                return true;
            }
        }

        if (BatteryOptimizationUtil.isIgnoring()) {
            LOG.info("Can start: true (battery optimization is ignored)");
            return true;
        }

        ProcessImportance importance = ProcessImportance.getCurrent();
        LOG.info("Can start: %s (importance: %s)", importance.isAtLeast(ProcessImportance.ForegroundService), importance.toString());
        return importance.isAtLeast(ProcessImportance.ForegroundService);
    }

    @JNI
    @MainThread
    public boolean start(String reason) {
        ThreadUtil.assertMainThread();
        try (var ignored = LockUtil.closeableLock(mWState)) {
            try {
                // Cancelling a planned teardown first means a start during the 2-second delay
                // keeps the process elevated. Elevated and Elevating then return true without a
                // new request. Degrading is never seen here, because teardown sets it and leaves
                // it under the same write lock.
                stopTeardown();
                if (mState != State.Degraded) {
                    LOG.debug("Ignoring start, already in state %s", mState.name());
                    return true;
                }

                // Both failures, and any throw from requestStart, land in the catch: Degraded, a
                // retry on the next resume, dispatch of degraded work, and a return of false.
                if (!canStart())
                    throw new RuntimeException("Not privileged enough");

                setState(State.Elevating);
                if (!requestStart(reason))
                    throw new RuntimeException("Could not bind");

                return true;
            } catch (Throwable t) {
                setState(State.Degraded);
                mStartIsPending = true;
                LOG.warning("Cannot start foreground service for %s, reason: %s", reason, t);
                notifyDegraded();
                return false;
            }
        }
    }

    @JNI
    @MainThread
    public boolean stop() {
        ThreadUtil.assertMainThread();

        try (var ignored = LockUtil.closeableLock(mWState)) {
            try {
                // A teardown already planned is left alone. From Elevating, the stop is only
                // remembered for onSuccess. From Degraded, nothing happens, and true is still
                // returned.
                if (isTeardownActive())
                    return true;

                if (mState == State.Elevating)
                    mStopIsPending = true;

                if (mState == State.Elevated) {
                    LOG.info("Planning process degradation");
                    startTeardown();
                }

                return true;
            } catch (Throwable t) {
                LOG.warning("Cannot plan process degradation, reason: %s", t);
                return false;
            }
        }
    }

    private boolean requestStart(String reason) {
        LOG.info("Requesting process elevation for %s", reason);
        // The supplier builds the context whose callbacks drive the rest of elevation. The result
        // of get() is kept for requestStop, and a null result makes start fail.
        mElevatedContext = mPrivilegedManager.start(() -> new ElevatedContext(new ElevationStateChanged() {
            @Override
            public void onSuccess() {
                ThreadUtil.assertMainThread();
                try (var ignored = LockUtil.closeableLock(mWState)) {
                    // Success counts only from Elevating. From any other state it is logged and
                    // ignored, leaving the state as it is.
                    if (mState != State.Elevating) {
                        LOG.error("Unexpected state when succeeded %s", mState.name());
                        return;
                    }

                    setState(State.Elevated);
                    // A stop that came during Elevating turns into a planned teardown, so the
                    // elevated queue is not dispatched and its tasks keep waiting.
                    if (mStopIsPending) {
                        mStopIsPending = false;
                        startTeardown();
                    } else {
                        LOG.info("Process elevated for %s", reason);
                        notifyElevated();
                    }
                }
            }

            @Override
            public void onFailure(EnumSet<Privilege> privileges, Throwable throwable) {
                // Unlike onSuccess, this callback does not assert the main thread, but it still
                // changes state only under the write lock.
                try (var ignored = LockUtil.closeableLock(mWState)) {
                    if (mState != State.Elevating) {
                        LOG.error("Unexpected state when failed %s", mState.name());
                        return;
                    }

                    mStartIsPending = true;
                    mStopIsPending = false;
                    setState(State.Degraded);
                    notifyDegraded();
                    LOG.warning("Failed to initialize context for %s: %s", reason, throwable);
                }
            }
        })).get();

        return mElevatedContext != null;
    }

    /**
     * Receives the State ordinal; see postStateChange for when it is called.
     */
    @JNI
    private native void stateChanged(int state);

    @GuardedBy("mWState")
    private void requestStop() {
        LOG.info("Requesting process degradation");
        // The context is cleared so that a later teardown cannot pass the same context to stop
        // twice.
        mPrivilegedManager.stop(mElevatedContext);
        mElevatedContext = null;
    }

    @GuardedBy("mWState")
    private void setState(@NonNull State newState) {
        // Repeating the current state posts nothing, so observers see only real transitions.
        if (mState == newState)
            return;

        LOG.debug("State switch from %s to %s", mState.name(), newState.name());
        mState = newState;
        postStateChange(newState);
    }

    private void postStateChange(@NonNull State state) {
        final var stateOrdinal = state.ordinal();
        // Posting moves native and Java notifications onto the handler, out from under the write
        // lock that callers of setState hold. The ordinal is captured beforehand.
        mHandler.post(() -> {
            // Native implementation may not be registered yet
            try {
                // An UnsatisfiedLinkError is swallowed so Java observers are still notified before
                // the native method is registered.
                stateChanged(stateOrdinal);
            } catch(UnsatisfiedLinkError e) {
                // ignore
            }

            for (var consumer: new ArrayList<>(mOnStateChanged))
            {
                consumer.accept(state);
            }
        });
    }

    private void notifyElevated() {
        dispatchPendingTasks(mOnElevated);
    }

    private void notifyDegraded() {
        dispatchPendingTasks(mOnDegraded);
    }

    @GuardedBy("mWState")
    private void startTeardown() {
        // A second stop-triggered teardown replaces the planned one, restarting the full 2-second
        // delay.
        if (isTeardownActive())
            stopTeardown();

        final var delayMs = 2000L;
        // If postDelayed refuses the runnable, teardown runs at once on this thread. The write
        // lock is reentrant, so the runnable can take it again, and mIsTeardownActive stays false.
        if (!mHandler.postDelayed(mTeardownRunnable, delayMs)) {
            LOG.warning("Failed to delay teardown");
            mTeardownRunnable.run();
            return;
        }

        mIsTeardownActive = true;
        LOG.info("Degrading process in %d ms", delayMs);
    }

    @GuardedBy("mWState")
    private void stopTeardown() {
        if (!isTeardownActive())
            return;

        mHandler.removeCallbacks(mTeardownRunnable);
        mIsTeardownActive = false;
        LOG.info("Planned process degradation aborted");
    }
}
