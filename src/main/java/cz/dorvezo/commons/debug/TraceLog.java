/*
 * Writes indented trace lines for nested blocks of code, marking where each block starts and ends,
 * its arguments, its result and any throwable, plus standalone points, whole-stack dumps and
 * elapsed-time reports. Nesting depth is tracked per OS thread id in a static map shared by all
 * instances, so blocks traced through different instances on one thread indent together. Each
 * trace call raises the depth, logs the start, runs the block, and in finally logs the end and
 * lowers the depth again. The Handler helpers post a block wrapped in trace, so it is traced on
 * the handler's thread.
 */
package cz.dorvezo.commons.debug;

import Q4.f;

import android.os.Build;
import android.os.Handler;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.commons.util.StringUtil;
import cz.dorvezo.commons.util.ThreadUtil;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.Contract;

public class TraceLog {

    /**
     * Depth of the innermost open trace for each thread id; an entry is removed once its depth
     * returns to 0.
     */
    private static final Map<Integer, Integer> THREAD_DEPTH = Collections.synchronizedMap(new HashMap<>());
    /**
     * Start instants recorded by timeStart, keyed by the watched object; this map is synchronized
     * because the timing calls take no instance lock.
     */
    private static final Map<Object, Instant> TIME_MAP = Collections.synchronizedMap(new HashMap<>());

    private final Consumer<String> mLogger;

    /**
     * Kept for padding: tag length plus indent always reaches 23 + depth columns.
     */
    private final int mTagLength;

    public static final TraceLog TRACER = of(TraceLog.class);


    @NonNull
    @Contract("_ -> new")
    public static TraceLog of(Class<?> origin) {
        Objects.requireNonNull(origin, "cls is null");
        return new TraceLog(origin, new f());
    }

    @NonNull
    @Contract("_, _ -> new")
    public static TraceLog of(Class<?> origin, BiConsumer<String, String> logger) {
        Objects.requireNonNull(origin, "cls is null");
        Objects.requireNonNull(logger, "logger is null");
        return new TraceLog(origin, logger);
    }

    private TraceLog(@NonNull Class<?> origin, BiConsumer<String, String> logger) {
        String fullTag = "TRACE-" + origin.getSimpleName();
        // The tag is capped at 23 characters; for an origin named Foo the tag is TRACE-Foo, 9
        // characters, so nothing is cut.
        String tag = fullTag.substring(0, Math.min(fullTag.length(), 23));
        mTagLength = tag.length();

        mLogger = line -> logger.accept(tag, line);
    }

    private static void clearDepth(int tid) {
        if (Objects.equals(THREAD_DEPTH.get(tid), 0))
            THREAD_DEPTH.remove(tid);
    }

    /**
     * Returns current depth and initializes it to 0 if there was no depth stored yet.
     */
    private static int getCurrentDepth(int tid) {
        Integer depth = THREAD_DEPTH.get(tid);
        if (depth == null) {
            depth = 0;
            THREAD_DEPTH.put(tid, depth);
        }

        return depth;
    }

    @NonNull
    private String getIndent(int depth) {
        // Example: with tag TRACE-Foo (9 chars) at depth 1 this yields 23 - 9 + 1 = 15 spaces, so
        // messages from every instance start in the same column for a given depth.
        return StringUtil.repeat(' ', 23 - mTagLength + depth);
    }

    private StackTraceElement getParent() {
        int parent = 2; // 1 - this function, 2 - wrapper function
        // The string form of this frame becomes the caller label used by trace, by point with a
        // null message and by timeSplit without a cut.
        return ThreadUtil.getCurrentStackTrace(parent).get(0);
    }

    private void logEnd(String caller, int tid, int depth) {
        String indent = getIndent(depth);

        mLogger.accept(indent + "- " + caller);
        // Storing depth - 1 returns the thread to the depth of the enclosing block; clearDepth
        // then drops the entry at 0 so idle threads leave nothing behind.
        THREAD_DEPTH.put(tid, depth - 1);

        clearDepth(tid);

    }

    private void logException(int depth, Throwable e) {
        String indent = getIndent(depth);

        mLogger.accept(indent + " !! " + e);
    }

    private void logPoint(String message, int depth) {
        String indent = getIndent(depth);

        mLogger.accept(indent + "  " + message);
    }

    private void logStart(String caller, int tid, int depth, Object... args) {
        THREAD_DEPTH.put(tid, depth);
        String indent = getIndent(depth);

        mLogger.accept(indent + "+ " + caller);

        // The argument line is written only when there are arguments; they are concatenated with
        // no separator, so the args "a" and 1 print as a1.
        if (args == null || args.length == 0)
            return;

        StringBuilder argString = new StringBuilder();

        for (Object arg : args)
            argString.append(arg);

        mLogger.accept(indent + " > " + argString);
    }

    private void logValueEnd(String caller, int tid, int depth, Object result) {
        String indent = getIndent(depth);

        mLogger.accept(indent + " < " + result);

        mLogger.accept(indent + "- " + caller);

        THREAD_DEPTH.put(tid, depth - 1);

        clearDepth(tid);
    }

    public void postAtTime(@NonNull Handler handler, Runnable thunk, Long uptime) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postAtTime(() -> trace(thunk), uptime);
    }

    public void postDelayed(@NonNull Handler handler, Runnable thunk, Long delay) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postDelayed(() -> trace(thunk), delay);
    }

    public void timeSplit(Object objectToWatch) {
        timeSplit(objectToWatch, getParent().toString());
    }

    public void freeze() {
        int parent = 1; // 1 - this function
        List<StackTraceElement> stackTrace = ThreadUtil.getCurrentStackTrace(parent);
        // Frames are printed from the highest index down, with the indent growing by one per
        // frame; with three frames, index 2 gets extra indent 0 and index 0 gets 2.
        int highest = stackTrace.size() - 1;
        StringBuilder message = new StringBuilder()
                .append('\n');

        for (int i = highest; i >= 0; i--) {
            message.append(getIndent(highest - i))
                    .append(stackTrace.get(i))
                    .append('\n');
        }

        logPoint(message.toString(), 0);
    }

    public void point(Object msg) {
        synchronized (this) {
            int tid = Process.myTid();
            int depth = getCurrentDepth(tid);
            // The depth is read but not changed; a null message is replaced by the caller's frame.
            if (msg == null)
                logPoint(getParent().toString(), depth);
            else
                logPoint(msg.toString(), depth);
        }
    }

    /**
     * @see Handler#post(Runnable). The only difference is that {@code thunk} will also be traced.
     */
    public void post(@NonNull Handler handler, Runnable thunk) {
        Objects.requireNonNull(handler, "handler is null");
        handler.post(() -> trace(thunk));
    }

    /**
     * @see Handler#postAtFrontOfQueue(Runnable). The only difference is that {@code thunk} will also be traced.
     */
    public void postAtFrontOfQueue(@NonNull Handler handler, Runnable thunk) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postAtFrontOfQueue(() -> trace(thunk));
    }

    /**
     * @see Handler#postAtTime(Runnable, Object, long). The only difference is that {@code thunk} will also be traced.
     */
    public void postAtTime(@NonNull Handler handler, Runnable thunk, Object token, Long uptime) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postAtTime(() -> trace(thunk), token, uptime);
    }

    /**
     * @see Handler#postDelayed(Runnable, Object, long). The only difference is that {@code thunk} will also be traced.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void postDelayed(@NonNull Handler handler, Runnable thunk, Object token, Long delay) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postDelayed(() -> trace(thunk), token, delay);
    }

    public void timeEnd(Object objectToWatch) {
        // Removing the start ends the measurement, so a second timeEnd for the same object logs
        // nothing; an object that was never started is ignored as well.
        Instant moment = TIME_MAP.remove(objectToWatch);
        if (moment == null)
            return;

        Duration timeLapsed = Duration.between(moment, Instant.now());
        point(objectToWatch.toString() + " took " + timeLapsed.toString());
    }

    public void timeSplit(Object objectToWatch, String cut) {
        // Unlike timeEnd, this leaves the start in place, so several splits all measure from the
        // same start.
        Instant moment = TIME_MAP.get(objectToWatch);
        if (moment == null)
            return;

        Duration timeLapsed = Duration.between(moment, Instant.now());
        point(objectToWatch.toString() + " split " + cut + " took " + timeLapsed.toString());
    }

    public void timeStart(Object objectToWatch) {
        TIME_MAP.put(objectToWatch, Instant.now());
    }

    public void trace(Runnable thunk, Object... args) {
        Objects.requireNonNull(thunk, "thunk is null");

        {
            String caller = getParent().toString();

            int tid = Process.myTid();
            // The outermost traced block runs at depth 1; a trace nested inside it on the same
            // thread finds 1 stored and runs at 2.
            int depth = getCurrentDepth(tid) + 1;

            logStart(caller, tid, depth, args);
            try {
                thunk.run();
            } catch (Throwable e) {
                logException(depth, e);
                // The throwable is logged and rethrown unchanged; the finally block still writes
                // the end line and restores the depth.
                throw e;
            } finally {
                logEnd(caller, tid, depth);
            }
        }
    }

    public <T> T trace(Supplier<T> thunk, Object... args) {
        Objects.requireNonNull(thunk, "thunk is null");

        {
            String caller = getParent().toString();

            int tid = Process.myTid();
            int depth = getCurrentDepth(tid) + 1;

            logStart(caller, tid, depth, args);
            T result = null;
            try {
                // Assigning inside the return lets the finally block log the value; if thunk
                // throws, result stays null and the end line logs null.
                return result = thunk.get();
            } catch (Throwable e) {
                logException(depth, e);
                throw e;
            } finally {
                logValueEnd(caller, tid, depth, result);
            }
        }
    }
}
