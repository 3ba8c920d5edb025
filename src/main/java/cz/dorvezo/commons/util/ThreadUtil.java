/*
 * Checks whether the calling thread has an Android Looper or is the main thread, and creates
 * Handlers on the current Looper. It also reads the current stack to find call sites. All stack
 * helpers go through getCurrentStackTrace(int), whose depth counts frames above its own caller.
 */
package cz.dorvezo.commons.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Utils for threads
 */
@SuppressWarnings("unused")
public final class ThreadUtil {

    private ThreadUtil() {
    }

    /**
     * @return true if the calling thread has a {@link Looper}.
     * @see Looper#myLooper()
     */
    public static boolean checkLooperExists() {
        return Looper.myLooper() != null;
    }

    /**
     * Asserts that {@link ThreadUtil#checkLooperExists()} is {@code true}.
     *
     * @throws IllegalStateException if {@link ThreadUtil#checkLooperExists()} is {@code false}
     */
    public static void assertLooperExists() {
        if (!checkLooperExists()) {
            throw new IllegalStateException("Calling thread is not associated with Looper");
        }
    }

    /**
     * @return true if calling thread is main application thread.
     */
    public static boolean checkMainThread() {
        // The main Looper is compared only once myLooper is non-null, so threads without a Looper
        // return false.
        return checkLooperExists() && Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Asserts that {@link ThreadUtil#checkMainThread()} is {@code true}.
     *
     * @throws IllegalStateException if {@link ThreadUtil#checkMainThread()} is {@code false}
     */
    public static void assertMainThread() {
        if (!checkMainThread()) {
            throw new IllegalStateException("Not on main thread");
        }
    }

    /**
     * @return A new {@link Handler} for current thread (current {@link Looper}).
     * @throws IllegalStateException if {@link ThreadUtil#checkLooperExists()} is {@code false}
     * @see ThreadUtil#assertLooperExists()
     */
    @NonNull
    @Contract(" -> new")
    public static Handler getCurrentHandler() {
        assertLooperExists();

        // Messages posted to the returned Handler run on the calling thread's Looper.
        return new Handler(Looper.myLooper());
    }

    /**
     * @return the stacktrace for the current thread.
     * @see Throwable#getStackTrace()
     * @see #getCurrentStackTrace(int)
     */
    @NonNull
    public static List<StackTraceElement> getCurrentStackTrace() {
        return getCurrentStackTrace(1);
    }

    /**
     * @param depth The depth of the stacktrace, starting from the call site.
     * @return the stacktrace for the current thread starting on the call site.
     * @see Throwable#getStackTrace()
     */
    @NonNull
    public static List<StackTraceElement> getCurrentStackTrace(final int depth) {

        final List<StackTraceElement> stackTrace = Arrays.asList(new Throwable().getStackTrace());
        // Frame 0 of a new Throwable is this method, so skipping depth + 1 frames also skips depth
        // callers. Depth 1 from the no-argument overload drops this method and that overload,
        // leaving its caller first. A start index beyond the stack size throws
        // IndexOutOfBoundsException.
        return stackTrace.subList(depth + 1, stackTrace.size());
    }

    /**
     * @return the immediate parent of the caller.
     * @see Throwable#getStackTrace()
     */
    @NonNull
    public static StackTraceElement getParent() {
        // Depth 2 skips this method and its caller, so element 0 is the caller's caller; wrapping
        // this call in another method shifts the result by one frame.
        return getCurrentStackTrace(2).get(0);
    }

    /**
     * @return the caller.
     * @see Throwable#getStackTrace()
     */
    @NonNull
    public static StackTraceElement getMe() {
        // Depth 1 skips only this method, so element 0 is the frame that called getMe.
        return getCurrentStackTrace(1).get(0);
    }
}
