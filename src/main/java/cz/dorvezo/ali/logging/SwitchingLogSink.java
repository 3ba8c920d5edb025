/*
 * Passes log entries on to either the native sink or the Logcat-side sink, as its sink type
 * says; the type can be switched while logging goes on.
 */
package cz.dorvezo.ali.logging;

public class SwitchingLogSink implements LogSink {
    public enum SinkType {
        LOGCAT,
        NATIVE
    }

    private final LogSink mNativeSink;
    private final LogSink mLogcatSink;
    private volatile SinkType mSinkType;

    public SwitchingLogSink(SinkType sinkType, LogSink nativeSink, LogSink logcatSink) {
        mSinkType = sinkType;
        mNativeSink = nativeSink;
        mLogcatSink = logcatSink;
    }

    public void setSinkType(SinkType sinkType) {
        mSinkType = sinkType;
    }

    @Override
    public void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        (mSinkType == SinkType.NATIVE ? mNativeSink : mLogcatSink)
                .log(scope, level, origin, timestampMicro, isMatching, message);
    }
}
