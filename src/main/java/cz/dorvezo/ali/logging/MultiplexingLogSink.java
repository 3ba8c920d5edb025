/*
 * Passes each log entry on to every sink it was given, in their order.
 */
package cz.dorvezo.ali.logging;

public class MultiplexingLogSink implements LogSink {
    private final LogSink[] mSinks;

    public MultiplexingLogSink(LogSink[] sinks) {
        mSinks = sinks.clone();
    }

    @Override
    public void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        for (LogSink sink : mSinks) {
            sink.log(scope, level, origin, timestampMicro, isMatching, message);
        }
    }
}
