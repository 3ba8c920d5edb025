/*
 * Takes log entries: the scope (names from outer to inner), the level (android.util.Log levels),
 * where it came from, when (microseconds since the epoch), whether it matched the log filter, and
 * the message.
 */
package cz.dorvezo.ali.logging;

public interface LogSink {
    void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message);
}
