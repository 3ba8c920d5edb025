package com.rendator.sdk.android;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>
 * Async operations support
 * </p>
 * 
 */
public final class Async {

    // Create a new handler, taking the Looper from Main thread
    private static final Handler handler = new Handler(Looper.getMainLooper());
    
    // Initializing the mainThreadId
    private static long mainThreadId = Looper.getMainLooper().getThread().getId();
    

    /**
     * Get the ID value of the main thread.
     * 
     * @return ID of main thread.
     */
    public static long getMainThreadId() {
        // Read once at class load. Compare with Thread.currentThread().getId() to tell whether
        // code is running on the main thread.
        return mainThreadId;
    }

    /**
     * Queue a runnable command for execution on the main thread.
     * 
     * @param cmd
     *            Runnable to execute.
     */
    public static void post(Runnable cmd) {
        // The handler is bound to the main looper, so the command runs on the main thread
        // whichever thread posts it.
        handler.post(cmd);
    }

    /**
     * Queue a runnable command for execution on the main thread after a
     * specified delay.
     * 
     * @param cmd
     *            Runnable to execute.
     * @param delayMillis
     *            Number of milliseconds before running the specified Runnable.
     */
    public static void postDelayed(Runnable cmd, long delayMillis) {
        // The delay is counted in uptime, so time spent in deep sleep does not count toward it.
        handler.postDelayed(cmd, delayMillis);
    }

    /**
     * Remove a runnable command from the main thread queue.
     * 
     * @param cmd
     *            Runnable to remove from the main thread queue.
     */
    public static void removeCallbacks(Runnable cmd) {
        // Removes only pending posts of this exact Runnable instance; a run already in progress is
        // not stopped.
        handler.removeCallbacks(cmd);
    }

    /**
     * Remove callbacks and messages from the main thread queue.
     * 
     * @param token
     *            token The token object used to identify which callbacks and
     *            messages to remove.
     */
    public static void removeCallbacksAndMessages(Object token) {
        // A null token removes every pending callback and message on this shared handler.
        handler.removeCallbacksAndMessages(token);
    }
    
}
