/*
 * Passes each log call unchanged to native code through logNative; it has the same shape as
 * ImmediateNativeLogSink but uses its own native entry point.
 */
package cz.dorvezo.ali.logging;

import cz.dorvezo.ali.JNI;

public class NativeLogSink implements LogSink {
    @JNI
    private static native void logNative(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message);

    @Override
    public void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        logNative(scope, level, origin, timestampMicro, isMatching, message);
    }
}
