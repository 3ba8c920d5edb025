/*
 * A named logger. Each call formats its message (String.format when arguments are given) and
 * hands it, with the logger's name as scope and origin, the level and the time in microseconds,
 * to the shared log sink: Logcat and a cache until the native engine takes over. bug and fail
 * report what should never happen, at the assert level, through the immediate sink.
 */
package cz.dorvezo.ali;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.logging.LogSinkFactory;

public final class Log {
    @NonNull
    private final String[] mScope;
    @NonNull
    private final String mName;

    public Log(@NonNull Class<?> cls) {
        this(cls.getSimpleName());
    }

    public Log(@NonNull String name) {
        mName = name;
        mScope = new String[] {name};
    }

    public void debug(@NonNull String format, Object... args) {
        log(android.util.Log.DEBUG, false, format, args);
    }

    public void info(@NonNull String format, Object... args) {
        log(android.util.Log.INFO, false, format, args);
    }

    public void warning(@NonNull String format, Object... args) {
        log(android.util.Log.WARN, false, format, args);
    }

    public void error(@NonNull String format, Object... args) {
        log(android.util.Log.ERROR, false, format, args);
    }

    public void bug(@NonNull String format, Object... args) {
        log(android.util.Log.ASSERT, true, format, args);
    }

    public void fail(@NonNull String format, Object... args) {
        log(android.util.Log.ASSERT, true, format, args);
    }

    private void log(int level, boolean immediate, String format, Object[] args) {
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        long timestampMicro = System.currentTimeMillis() * 1000L;
        (immediate ? LogSinkFactory.getImmediateLogSink() : LogSinkFactory.getNormalLogSink())
                .log(mScope, level, mName, timestampMicro, true, message);
    }
}
