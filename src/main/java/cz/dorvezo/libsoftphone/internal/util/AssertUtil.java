/*
 * Assertion helpers that throw only when isDebug reports a debug build.
 */
package cz.dorvezo.libsoftphone.internal.util;

import java.util.function.Supplier;

public class AssertUtil {
    private AssertUtil() {}

    /**
     * In release mode, this method does nothing.
     */
    public static void assertDebug(boolean condition) {
        assertDebug(condition, "Assertion failed");
    }

    /**
     * In release mode, this method does nothing.
     */
    public static void assertDebug(boolean condition, String message) {
        if (isDebug()) {
            if (!condition) {
                throw new AssertionError(message);
            }
        }
    }

    /**
     * Always returns false here, so assertDebug never throws, and throwDebug never throws or even
     * calls its supplier.
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * In release mode, this method does nothing.
     */
    public static <T extends Throwable> void throwDebug(Supplier<T> exceptionSupplier) throws T {
        if (isDebug()) {
            throw exceptionSupplier.get();
        }
    }
}
