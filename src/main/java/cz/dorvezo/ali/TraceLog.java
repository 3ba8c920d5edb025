/*
 * Wraps code in indented enter and exit log lines so nested calls on one OS thread read as a tree,
 * and measures elapsed time between points keyed by arbitrary objects. All work happens only while
 * the logger's class is in the shared CLASSES set; otherwise the wrapped code runs untouched. Each
 * trace call raises the per-thread depth in THREAD_DEPTH before running the code and lowers it
 * afterwards, and point and the end lines use that depth for indentation. The Handler helpers wrap
 * the target in trace, so the enabled check and the logging happen when the handler runs it, not
 * when it is posted.
 */
package cz.dorvezo.ali;

import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.commons.util.StringUtil;
import cz.dorvezo.commons.util.ThreadUtil;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Simple trace logger useful for checking the progress of a call by the call trace.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TraceLog {

    // Classes whose loggers currently emit output; shared by every TraceLog, so enabling a class
    // affects all its instances.
    private static final Set<Class<?>> CLASSES = Collections.synchronizedSet(new LinkedHashSet<>());
    // Nesting depth per OS thread id; an entry exists while a trace is open on that thread, and
    // also after point or timeSplit reads a depth outside any trace.
    private static final Map<Integer, Integer> THREAD_DEPTH = Collections.synchronizedMap(new HashMap<>());
    // Start instants for timeStart/timeSplit/timeEnd, shared across all loggers, so any logger can
    // end a timer another started with an equal key.
    private static final Map<Object, Instant> TIME_MAP = Collections.synchronizedMap(new HashMap<>());

    // Enabled, but its output consumer discards everything, so only the depth bookkeeping has any
    // effect.
    public static final TraceLog TRACER = TraceLog.createNativeLogger(TraceLog.class).enabled();

    @NonNull
    public static TraceLog create(@NonNull Class<?> cls) {
        Objects.requireNonNull(cls, "cls is null");
        // Messages go to a Log built with the full, untruncated tag.
        return new TraceLog(cls, true);
    }

    @NonNull
    public static TraceLog createNativeLogger(@NonNull Class<?> cls) {
        Objects.requireNonNull(cls, "cls is null");
        // The resulting logger performs all enabled checks and depth tracking, but its consumer
        // drops every message.
        return new TraceLog(cls, false);
    }

    public static void disable(Class<?> cls) {
        CLASSES.remove(cls);
    }

    public static void enable(Class<?> cls) {
        CLASSES.add(cls);
    }

    @NonNull
    private final Class<?> mClass;
    @NonNull
    private final Consumer<String> mLogger;
    private final int mTagLength;

    private TraceLog(@NonNull Class<?> cls, boolean makeJavaLog) {
        mClass = cls;
        // The tag is cut to 23 characters and its length kept, so getIndent can pad short tags
        // more and make messages line up. For example, class Foo gives "TRACE-Foo", length 9, so
        // lines at depth 1 get 23 - 9 + 1 = 15 spaces.
        String fullTag = "TRACE-" + cls.getSimpleName();
        String tag = fullTag.substring(0, Math.min(fullTag.length(), 23));
        mTagLength = tag.length();
        if(makeJavaLog) {
            final Log javaLog = new Log(fullTag);
            mLogger = javaLog::info;
        } else {
            mLogger = s -> {};
        }
    }

    public void postAtTime(@NonNull Handler handler, Runnable target, Long uptimeMillis) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postAtTime(() -> trace(target), uptimeMillis);
    }

    public void postDelayed(@NonNull Handler handler, Runnable target, Long delayMillis) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postDelayed(() -> trace(target), delayMillis);
    }

    public void timeSplit(Object key) {
        if(!CLASSES.contains(mClass)) {
            return;
        }
        // The description is the first frame returned by ThreadUtil.getCurrentStackTrace(1).
        timeSplit(key, ThreadUtil.getCurrentStackTrace(1).get(0).toString());
    }

    public void trace(Runnable thunk, Object... args) {
        Objects.requireNonNull(thunk, "thunk is null");
        // When disabled, the thunk runs with no stack capture and no depth change.
        if(!CLASSES.contains(mClass)) {
            thunk.run();
            return;
        }
        {
            String stack = ThreadUtil.getCurrentStackTrace(1).get(0).toString();
            int threadId = android.os.Process.myTid();
            // The new depth is one more than the thread's current depth, for example 1 for an
            // outer call and 2 for a trace nested inside it.
            int currentDepth = getCurrentDepth(threadId) + 1;
            logStart(stack, threadId, currentDepth, args);
            try {
                thunk.run();
            } catch (Throwable e) {
                logException(currentDepth, e);
                // Rethrown after logging, so callers see the same exception; the finally block
                // still writes the end line and restores the depth.
                throw e;
            } finally {
                logEnd(stack, threadId, currentDepth);
            }
        }
    }

    public void postAtTime(@NonNull Handler handler, Runnable target, Object token, Long uptimeMillis) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postAtTime(() -> trace(target), token, uptimeMillis);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public void postDelayed(@NonNull Handler handler, Runnable target, Object token, Long delayMillis) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postDelayed(() -> trace(target), token, delayMillis);
    }

    public void timeSplit(Object key, String description) {
        if(!CLASSES.contains(mClass)) {
            return;
        }
        // Reads without removing, so several splits can be taken against one timeStart before
        // timeEnd.
        Instant start = TIME_MAP.get(key);
        if(start == null) {
            return;
        }
        point(key.toString() + " split " + description + " took " + Duration.between(start, Instant.now()).toString());
    }

    public <T> T trace(Supplier<T> thunk, Object... args) {
        Objects.requireNonNull(thunk, "thunk is null");
        if(!CLASSES.contains(mClass)) {
            return thunk.get();
        }
        {
            String stack = ThreadUtil.getCurrentStackTrace(1).get(0).toString();
            int threadId = android.os.Process.myTid();
            int currentDepth = getCurrentDepth(threadId) + 1;
            logStart(stack, threadId, currentDepth, args);
            // If the supplier throws, result stays null and the end line logs " < null" before the
            // exception propagates.
            T result = null;
            try {
                result = thunk.get();
            } catch (Throwable e) {
                logException(currentDepth, e);
                throw e;
            } finally {
                logValueEnd(stack, threadId, currentDepth, result);
            }
            return result;
        }
    }

    public TraceLog disabled() {
        disable(mClass);
        return this;
    }

    public TraceLog enabled() {
        enable(mClass);
        return this;
    }

    public void freeze() {
        if(!CLASSES.contains(mClass)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        List<StackTraceElement> stackTrace = ThreadUtil.getCurrentStackTrace(1);
        // Frames are printed from the last list element to the first, with indent offset depth -
        // index. With three frames, index 2 gets offset 0, index 1 gets 1 and index 0 gets 2.
        int depth = stackTrace.size() - 1;
        for (int index = stackTrace.size() - 1; index >= 0; index--) {
            sb.append(getIndent(depth - index));
            sb.append(stackTrace.get(index));
            sb.append('\n');
        }
        // Logged at depth 0 and without taking the lock, unlike point.
        logPoint(sb.toString(), 0);
    }

    public void point(Object message) {
        if(!CLASSES.contains(mClass)) {
            return;
        }
        synchronized (TraceLog.this) {
            int id = android.os.Process.myTid();
            // The depth is not incremented, so the message sits at the same indent as the
            // enclosing trace's start line.
            int depth = getCurrentDepth(id);
            logPoint(message.toString(), depth);
        }
    }

    public void post(@NonNull Handler handler, Runnable target) {
        Objects.requireNonNull(handler, "handler is null");
        handler.post(() -> trace(target));
    }

    public void postAtFrontOfQueue(@NonNull Handler handler, Runnable target) {
        Objects.requireNonNull(handler, "handler is null");
        handler.postAtFrontOfQueue(() -> trace(target));
    }

    public void timeEnd(Object key) {
        if(!CLASSES.contains(mClass)) {
            return;
        }
        // Removing the key means a second timeEnd with the same key finds nothing and logs
        // nothing.
        Instant start = TIME_MAP.remove(key);
        if(start == null) {
            return;
        }
        point(key.toString() + " took " + Duration.between(start, Instant.now()).toString());
    }

    public void timeStart(Object key) {
        if(!CLASSES.contains(mClass)) {
            return;
        }
        // An existing entry for an equal key is overwritten, restarting its timer.
        TIME_MAP.put(key, Instant.now());
    }

    private static void clearDepth(int threadId) {
        // Drops the entry once the thread returns to depth 0, so finished threads leave no trace
        // entries behind.
        if (Objects.equals(THREAD_DEPTH.get(threadId), 0)) {
            THREAD_DEPTH.remove(threadId);
        }
    }

    private static int getCurrentDepth(int threadId) {
        Integer currentDepth = THREAD_DEPTH.get(threadId);
        if (currentDepth == null) {
            currentDepth = 0;
            THREAD_DEPTH.put(threadId, currentDepth);
        }
        return currentDepth;
    }

    @NonNull
    private String getIndent(int currentDepth) {
        return StringUtil.repeat(' ', 23 - mTagLength + currentDepth);
    }

    private void logEnd(String stack, int threadId, int depth) {
        String indent = getIndent(depth);
        mLogger.accept(indent + "- " + stack);
        // Restores the outer depth, for example 2 back to 1, then removes the entry if it reaches
        // 0.
        THREAD_DEPTH.put(threadId, depth - 1);
        clearDepth(threadId);
    }

    private void logException(int currentDepth, Throwable value) {
        String indent = getIndent(currentDepth);
        mLogger.accept(indent + " !! " + value);
    }

    private void logPoint(String message, int depth) {
        String indent = getIndent(depth);
        mLogger.accept(indent + "  " + message);
    }

    private void logStart(String stack, int threadId, int depth, Object... args) {
        THREAD_DEPTH.put(threadId, depth);
        String indent = getIndent(depth);
        mLogger.accept(indent + "+ " + stack);
        if (args.length != 0) {
            StringBuilder content = new StringBuilder();
            for (Object obj : args) {
                // Arguments are joined without a separator, so ("id", 5) logs as "id5".
                content.append(obj);
            }
            mLogger.accept(indent + " > " + content);
        }
    }

    private void logValueEnd(String stack, int threadId, int depth, Object value) {
        String indent = getIndent(depth);
        mLogger.accept(indent + " < " + value);
        mLogger.accept(indent + "- " + stack);
        THREAD_DEPTH.put(threadId, depth - 1);
        clearDepth(threadId);
    }

}
