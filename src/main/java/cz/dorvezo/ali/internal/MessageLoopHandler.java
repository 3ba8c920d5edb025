/*
 * A main-looper Handler that wakes native message processing either at once or at a set uptime,
 * and holds delayed wakeups back while ElevationStateManager reports the process as degraded.
 * Immediate wakeups jump to the front of the queue, and an atomic flag keeps only one queued at a
 * time. Delayed wakeups record the earliest wanted time in mNextWakeupAbsoluteMillis, which mMutex
 * guards along with the pause state, so a resume can send it again. Each wakeup calls
 * WakeupRunnable, and its result schedules the next one. close ends looping for good and drops the
 * state observer.
 */
package cz.dorvezo.ali.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.internal.service.ElevationStateManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

final class MessageLoopHandler extends Handler implements AutoCloseable {
    private static final Log LOG = MessageLoopLog.createLog(MessageLoopController.class);
    private static final boolean TRACE_LOG = false;
    @GuardedBy("mMutex")
    private Long mNextWakeupAbsoluteMillis;
    private final WakeupRunnable mOnWakeup;
    private final Disposable mESMStateHandle;
    private final Object mMutex = new Object();
    /**
     * True while an immediate message sits in the queue, so a burst of immediate requests queues
     * just one.
     */
    private final AtomicBoolean mIsImmediateMessageInQueue = new AtomicBoolean(false);
    /**
     * Once set it is never cleared, so quitting is final for this instance.
     */
    private final AtomicBoolean mHasQuit = new AtomicBoolean(false);
    @GuardedBy("mMutex")
    private State mState = State.WaitingForESM;
    /**
     * The two what codes only need to differ from each other; handleMessage and removeMessages
     * tell the two kinds of wakeup apart by them.
     */
    private static final int sImmediateWhat = 36784998;
    private static final int sDelayedWhat = 44104475;

    public enum State {
        WaitingForESM,
        Looping
    }

    @FunctionalInterface
    public interface WakeupRunnable {
        long processMessages();
    }

    @AnyThread
    private static String formatOffsetMillis(long delayMillis) {
        // For example, 250 gives "+250ms", -5 gives "-5ms" and 0 gives "0ms".
        StringBuilder append = new StringBuilder().append(delayMillis > 0 ? "+" : "").append(delayMillis).append("ms");
        return append.toString();
    }

    @MainThread
    private void handleElevationStateChange(ElevationStateManager.State state) {
        synchronized (this.mMutex) {
            switch (state) {
                case Elevated:
                    LOG.info("Resuming loop now; reason: Process elevated");
                    resumeUnchecked();
                    break;
                case Degraded:
                    LOG.warning("Pausing loop now; reason: Process degraded");
                    pauseUnchecked();
                    break;
            }
        }
    }

    @AnyThread
    private Message obtainDelayedMessage() {
        return obtainMessage(sDelayedWhat);
    }

    @AnyThread
    private Message obtainImmediateMessage() {
        return obtainMessage(sImmediateWhat);
    }

    @GuardedBy("mMutex")
    private void pauseUnchecked() {
        LOG.info("Pausing loop now");
        // Only delayed messages are removed, and mNextWakeupAbsoluteMillis is kept; a queued
        // immediate wakeup still runs while paused.
        removeMessages(sDelayedWhat);
        setState(State.WaitingForESM);
    }

    @GuardedBy("mMutex")
    private void resumeUnchecked() {
        setState(State.Looping);
        if (this.mNextWakeupAbsoluteMillis != null) {
            LOG.info("Re-scheduling deferred wakeup");
            // The stored time may already be past, in which case sendMessageAtTime delivers the
            // message at once.
            scheduleWakeupAtAbsoluteMillisUnchecked(this.mNextWakeupAbsoluteMillis);
        }
    }

    @MainThread
    private void runWakeupUnchecked() {
        long nextMsgAfterMillis = this.mOnWakeup.processMessages();
        // A negative result means native code wants no further wakeup; after quitLooping nothing
        // is scheduled again.
        if (this.mHasQuit.get() || nextMsgAfterMillis < 0) {
            return;
        }
        scheduleWakeupAtOffsetMillis(nextMsgAfterMillis);
    }

    @AnyThread
    private void scheduleImmediateWakeup() {
        // If a message is already queued, it will run the pending work, so the request is dropped.
        if (!this.mIsImmediateMessageInQueue.compareAndSet(false, true)) {
            return;
        }
        scheduleImmediateWakeupUnchecked();
    }

    @GuardedBy("mMutex")
    private void scheduleImmediateWakeupUnchecked() {
        sendMessageAtFrontOfQueue(obtainImmediateMessage());
    }

    @AnyThread
    @GuardedBy("mMutex")
    private void scheduleWakeupAtAbsoluteMillis(long wakeupAtAbsoluteMillis) {
        boolean shouldScheduleAbsoluteWakeup;
        Long currentAbsoluteWakeup = this.mNextWakeupAbsoluteMillis;
        if (currentAbsoluteWakeup == null) {
            shouldScheduleAbsoluteWakeup = true;
        } else {
            // A request only replaces the pending one if it is earlier; with 1000 pending, a
            // request for 1200 is dropped and one for 800 is sent.
            shouldScheduleAbsoluteWakeup = currentAbsoluteWakeup.longValue() > wakeupAtAbsoluteMillis;
        }
        if (!shouldScheduleAbsoluteWakeup) {
            return;
        }
        scheduleWakeupAtAbsoluteMillisUnchecked(wakeupAtAbsoluteMillis);
    }

    @GuardedBy("mMutex")
    private void scheduleWakeupAtAbsoluteMillisUnchecked(long wakeupAtAbsoluteMillis) {
        // Recorded before the pause check, so a wakeup asked for while paused is deferred, not
        // lost.
        this.mNextWakeupAbsoluteMillis = Long.valueOf(wakeupAtAbsoluteMillis);
        if (this.mState != State.Looping) {
            LOG.warning("Wakeup deferred; reason: Loop is paused");
            return;
        }
        Message msg = obtainDelayedMessage();
        // The time is on the SystemClock.uptimeMillis base, which sendMessageAtTime expects.
        sendMessageAtTime(msg, wakeupAtAbsoluteMillis);
    }

    @GuardedBy("mMutex")
    private void setState(State state) {
        if (this.mState == state) {
            return;
        }
        LOG.debug("State change: " + this.mState + " -> " + state);
        this.mState = state;
    }

    @MainThread
    public MessageLoopHandler(WakeupRunnable onWakeup) {
        // Bound to the main looper, so handleMessage, and with it processMessages, always runs on
        // the main thread.
        super(Looper.getMainLooper());
        Objects.requireNonNull(onWakeup, "onWakeup");
        this.mOnWakeup = onWakeup;
        this.mESMStateHandle = ElevationStateManager.getInstance()
                .observeStateChanged(state -> handleElevationStateChange(state));
    }

    @Override
    @MainThread
    public void close() {
        quitLooping();
        // Disposing the observer stops later state changes from reaching
        // handleElevationStateChange.
        this.mESMStateHandle.dispose();
    }

    @Override
    @MainThread
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == sImmediateWhat) {
            // Clearing the flag before running lets processMessages or other threads queue the
            // next immediate wakeup.
            if (!this.mIsImmediateMessageInQueue.compareAndSet(true, false)) {
                LOG.bug("Immediate message received, but the flag is not set");
            } else {
                runWakeupUnchecked();
            }
        } else if (msg.what == sDelayedWhat) {
            synchronized (this.mMutex) {
                // A delayed message handled while paused is dropped, and the stored time stays so
                // resumeUnchecked can send it again.
                if (this.mState == State.WaitingForESM) {
                    return;
                }
                // Cleared before running, so the delay that processMessages returns is always
                // accepted, even if it is later than the old time.
                this.mNextWakeupAbsoluteMillis = null;
            }
            runWakeupUnchecked();
        }
    }

    @MainThread
    public void quitLooping() {
        // compareAndSet makes only the first call log and clear the queue.
        if (this.mHasQuit.compareAndSet(false, true)) {
            LOG.info("Quitting loop now");
            removeMessages(sImmediateWhat);
            removeMessages(sDelayedWhat);
        }
    }

    @AnyThread
    public void scheduleWakeupAtOffsetMillis(long wakeupAfterMillis) {
        if (this.mHasQuit.get()) {
            return;
        }
        // A zero or negative offset skips mMutex and the pause check and goes to the front of the
        // queue.
        if (wakeupAfterMillis <= 0) {
            scheduleImmediateWakeup();
            return;
        }
        synchronized (this.mMutex) {
            // For example, an uptime of 10000 and an offset of 250 ask for a wakeup at 10250.
            scheduleWakeupAtAbsoluteMillis(SystemClock.uptimeMillis() + wakeupAfterMillis);
        }
    }
}
