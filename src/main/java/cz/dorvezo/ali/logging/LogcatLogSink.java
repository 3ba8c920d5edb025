/*
 * Writes each log entry to Logcat, tagged with its scope joined by dots.
 */
package cz.dorvezo.ali.logging;

public class LogcatLogSink implements LogSink {
    @Override
    public void log(String[] scope, int level, String origin, long timestampMicro, boolean isMatching, String message) {
        android.util.Log.println(level, scope == null ? origin : String.join(".", scope), message);
    }
}
