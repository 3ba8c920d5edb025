/*
 * Forwards each log call with all its arguments straight to native code through logNative, on the
 * caller's thread, with no buffering.
 */
package cz.dorvezo.ali.logging;

import cz.dorvezo.ali.JNI;

public class ImmediateNativeLogSink implements LogSink {
    @JNI
    private static native void logNative(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message);

    @Override
    public void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        logNative(scope, level, origin, timestampMicro, isMatching, message);
    }
}
