/*
 * Buffers log calls in a bounded FIFO queue of up to MAX_LOGS entries, so they can be replayed
 * into another sink later and then dropped. Both methods lock the instance, so logging and
 * draining never interleave. The isMatching flag is not stored, which is why replay passes true
 * for every entry.
 */
package cz.dorvezo.ali.logging;

import cz.dorvezo.ali.support.CircularFifoQueue;

import java.util.Arrays;
import java.util.Objects;

public class CachingLogSink implements LogSink {
    private static final int MAX_LOGS = 4096;
    private final CircularFifoQueue<LogEntry> mLogs = new CircularFifoQueue<>(MAX_LOGS);

    private static final class LogEntry {
        public final int level;
        public final String message;
        public final String origin;
        /**
         * The caller's array is stored as given, so changing it later changes the cached entry.
         */
        public final String[] scope;
        public final long timestampMicro;

        public LogEntry(String[] scope, int level, String origin, long timestampMicro, String message) {
            this.scope = scope;
            this.level = level;
            this.origin = origin;
            this.timestampMicro = timestampMicro;
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LogEntry)) {
                return false;
            }
            LogEntry logEntry = (LogEntry) obj;
            // Scope is compared by array content, so two entries with equal but separate scope
            // arrays count as equal.
            return this.level == logEntry.level && this.timestampMicro == logEntry.timestampMicro && Arrays.equals(this.scope, logEntry.scope) && Objects.equals(this.origin, logEntry.origin) && Objects.equals(this.message, logEntry.message);
        }

        @Override
        public int hashCode() {
            // Arrays.hashCode matches the content comparison of scope in equals.
            return (Objects.hash(Integer.valueOf(this.level), this.origin, Long.valueOf(this.timestampMicro), this.message) * 31) + Arrays.hashCode(this.scope);
        }
    }

    public synchronized void dumpAllAndWipe(LogSink logger) {
        while (true) {
            // The loop ends at the first null from poll, which it takes to mean the queue is
            // empty.
            LogEntry logEntry = this.mLogs.poll();
            if (logEntry != null) {
                logger.log(logEntry.scope, logEntry.level, logEntry.origin, logEntry.timestampMicro, true, logEntry.message);
            } else {
                return;
            }
        }
    }

    @Override
    public synchronized void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        // isMatching is dropped here, and replay always passes true.
        this.mLogs.add(new LogEntry(scope, level, origin, timestampMicro, message));
    }
}
