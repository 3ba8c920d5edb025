/*
 * Process-wide singleton that gives SDK code a handler on the main looper for posting, delaying
 * and cancelling runnables. It also holds an optional log sink that log() forwards to.
 * MdaClientOperation cancels its timer by passing removeCallbacks the same Runnable instance it
 * posted.
 */
package com.zenvovo.imda.sdk.client;

import android.os.Handler;
import android.os.Looper;

import com.zenvovo.imda.sdk.common.MdaLogSeverity;

import java.security.InvalidParameterException;

public final class MdaSdkCore {
    private Handler handler = new Handler(Looper.getMainLooper());

    void unsetLogWriter(MdaLogWriter logWriter) {
        // Clears the writer only if the given one is still current, so an older owner cannot
        // remove a writer installed after it.
        if (this.logWriter == logWriter) {
            this.logWriter = null;
        }
    }

    void setLogWriter(MdaLogWriter writer) {
        // Null is ignored, so clearing the writer must go through unsetLogWriter.
        if (writer == null) {
            return;
        }
        logWriter = writer;
    }

    private MdaLogWriter logWriter;

    private MdaSdkCore() {
    }

    private static abstract class SdkCoreHolder {
        private static final MdaSdkCore instance = new MdaSdkCore();
    }

    public static MdaSdkCore getInstance() {
        return SdkCoreHolder.instance;
    }

    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            throw new InvalidParameterException("runnable parameter is null");
        }
        handler.post(runnable);
    }

    public void log(MdaLogSeverity severity, String message) {
        if (severity == null) {
            throw new InvalidParameterException("severity parameter is null");
        }
        if (message == null) {
            throw new InvalidParameterException("message parameter is null");
        }
        // With no writer installed, messages are dropped once the null checks pass.
        if (logWriter != null) {
            logWriter.write(severity, message);
        }
    }

    public void runOnMainThread(Runnable runnable, long millis) {
        if (runnable == null) {
            throw new InvalidParameterException("runnable parameter is null");
        }
        // The delay is in milliseconds from now, and the runnable runs on the main thread.
        handler.postDelayed(runnable, millis);
    }

    /**
     * Removes messages and runnable from queue with given runnable
     *
     * @param runnable is Runnable object that should be removed from the queue
     */
    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            throw new InvalidParameterException("runnable parameter is null");
        }

        handler.removeCallbacks(runnable);
    }
}
