/*
 * Repeatedly calls a Ticker on a Handler, first after period plus offset and then every period,
 * until the ticker returns false or stop is called. start records the data and posts the first
 * run, each run calls the ticker and reposts itself, and setPeriod reschedules a pending tick from
 * the last wake-up time. All posts share one token object so stop and setPeriod can cancel them in
 * one call, and state changes are guarded by the instance monitor.
 */
package cz.dorvezo.commons;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

/**
 * Class that allows for a periodic event to occur at a configurable periodic interval
 */
public class Heartbeat<Data> {

    private Data mData;
    private boolean mIsRunning = false;
    /**
     * Token passed with every post so removeCallbacksAndMessages removes only this heartbeat's
     * pending runs.
     */
    private final Object mPostToken = new Object();
    private final Ticker<Data> mTicker;
    private final Handler mHandler;
    private Duration mPeriod;
    private final Duration mOffset;
    /**
     * Uptime in milliseconds of the latest tick, or of the planned start of the first period after
     * start; setPeriod uses it as the base for the next wake-up.
     */
    private Long mLastWakeUp = null;
    /**
     * Incremented on every start so a run can tell whether the heartbeat was restarted meanwhile.
     */
    private long mGeneration = 0;

    @FunctionalInterface
    /**
     * A ticker needs to implement this method
     */
    public interface Ticker<Data> {
        /**
         *
         * @param data - user provided data that was passed to start method
         * @return - return true to continue to next tick
         * - return false to stop the ticker
         */
        boolean onTick(Data data);
    }

    public Heartbeat(Handler handler, Ticker<Data> ticker, Duration period) {
        this(handler, ticker, period, Duration.of(0, ChronoUnit.SECONDS));
    }


    /**
     *
     * @param handler - the handler to use for scheduling the tick
     * @param ticker - the ticker implementation
     * @param period - the period between ticks
     * @param offset - time to delay the first tick
     */
    public Heartbeat(Handler handler, Ticker<Data> ticker, Duration period, Duration offset) {
        mTicker = ticker;
        mHandler = handler;
        mPeriod = period;
        mOffset = offset;
    }

    private void dispatch(@NonNull Duration delay) {
        // Converts a relative delay to an absolute SystemClock.uptimeMillis time, the clock that
        // Handler.postAtTime expects.
        final long t = SystemClock.uptimeMillis() + delay.toMillis();
        dispatchMillis(t);
    }

    private void dispatchMillis(long when) {
        mHandler.postAtTime(this::run, mPostToken, when);
    }

    private void run() {
        final long generation;
        synchronized (this) {
            // A run that was already queued before stop returns here without ticking.
            if (!mIsRunning) return;
            mLastWakeUp = SystemClock.uptimeMillis();
            generation = mGeneration;
        }
        // the ticker is called outside the synchronized block
        final boolean askedToRepeat = mTicker.onTick(mData);
        synchronized (this) {
            // A stop or restart during the tick owns the schedule now.
            if (!mIsRunning || generation != mGeneration) return;
            if (!askedToRepeat) {
                mIsRunning = false;
            } else {
                dispatch(mPeriod);
            }
        }
    }

    /**
     * exposes if the heartbeat is running (ticking)
     *
     * @return true if heartbeat is configured to tick at future time
     */
    synchronized
    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Sets a new period. If the heartbeat is currently running the time till the next tick will be adjusted.
     *
     * Othwerise the modification will be permanent for any future tick start.
     * @param p - period duration
     */
    synchronized
    public void setPeriod(Duration p) {
        if (p.equals(mPeriod)) return;
        if (mIsRunning) {
            mHandler.removeCallbacksAndMessages(mPostToken);
            // Example: started at uptime 1000 with offset 500 and period 2000, mLastWakeUp is 1500
            // and the tick is due at 3500; setting a period of 1000 before it fires moves it to
            // 2500.
            long nextWakeUp = mLastWakeUp + p.toMillis();
            mPeriod = p;
            dispatchMillis(nextWakeUp);
        } else {
            mPeriod = p;
        }
    }

    synchronized
    public void start(Data data) {
        if (mIsRunning) return;
        mData = data;
        mIsRunning = true;
        mGeneration++;
        // Set to the start of the first period, after the offset, so a setPeriod before the first
        // tick measures from this point.
        mLastWakeUp = SystemClock.uptimeMillis() + mOffset.toMillis();
        dispatch(mPeriod.plus(mOffset));
    }

    synchronized
    public void stop() {
        if (!mIsRunning) return;
        mHandler.removeCallbacksAndMessages(mPostToken);
        mIsRunning = false;
        // Drops the reference to the data; the next start supplies new data.
        mData = null;
    }
}
