/*
 * Passes log entries on to another sink while enabled, and drops them while disabled.
 */
package cz.dorvezo.ali.logging;

public class DisableableLogSink implements LogSink {
    private final LogSink mSink;
    private volatile boolean mEnabled;

    public DisableableLogSink(LogSink sink, boolean enabled) {
        mSink = sink;
        mEnabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        if (mEnabled) {
            mSink.log(scope, level, origin, timestampMicro, isMatching, message);
        }
    }
}
